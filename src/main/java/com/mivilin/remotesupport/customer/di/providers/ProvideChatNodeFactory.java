/*
 * Reaches ChatListenerModule.provideChatNode only through the static method, because get always
 * throws IllegalStateException.
 */
package com.mivilin.remotesupport.customer.di.providers;

import app.tree.Node;
import app.session3.Session;
import app.session2.SessionCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideChatNodeFactory implements Factory<Node<Session>> {
	@Override public Node<Session> get() {
		throw new IllegalStateException();
	}

	/**
	 * Unlike ProvideSessionNodeFactory, here ChatListenerModule builds the node from the given
	 * SessionCallbacks.
	 */
	public static Node<Session> provideChatNode(ChatListenerModule module,
			SessionCallbacks callbacks) {
		// A null node from the module throws NullPointerException, while the SessionCallbacks
		// argument is passed on unchecked.
		return Preconditions.checkNotNull(module.provideChatNode(callbacks));
	}
}

package com.mivilin.remotesupport.customer.di.providers;

import app.tree.Node;
import app.session3.Session;
import app.session2.SessionCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceObservableInjectorFactory implements Factory<Node<Session>> {
	@Override public Node<Session> get() {
		throw new IllegalStateException();
	}

	/**
	 * Unlike SessionObservableFactory, here ChatListenerModule builds the node from the given
	 * SessionCallbacks.
	 */
	public static Node<Session> provideObservable(ChatListenerModule module,
			SessionCallbacks serviceObservable) {
		Node<Session> node = module.provideSessionNode(serviceObservable);
		Preconditions.checkNotNull(node);
		return node;
	}
}

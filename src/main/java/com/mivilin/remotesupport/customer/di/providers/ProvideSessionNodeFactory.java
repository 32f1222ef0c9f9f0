/*
 * Exposes the chat module's session node through a static method that throws if the module returns
 * null. get() always throws, so only the static method yields a value.
 */
package com.mivilin.remotesupport.customer.di.providers;

import app.tree.Node;
import app.session3.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionNodeFactory implements Factory<Node<Session>> {
	@Override public Node<Session> get() {
		throw new IllegalStateException();
	}

	public static Node<Session> provideSessionNode(ChatModule module) {
		return Preconditions.checkNotNull(module.provideSessionNode());
	}
}

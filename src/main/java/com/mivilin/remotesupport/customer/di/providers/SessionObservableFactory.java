package com.mivilin.remotesupport.customer.di.providers;

import app.tree.Node;
import app.session3.Session;

import dagger.internal.Factory;

public final class SessionObservableFactory implements Factory<Node<Session>> {
	@Override public Node<Session> get() {
		throw new IllegalStateException();
	}

	/**
	 * Needs only the ChatModule; the session node comes entirely from provideSessionNode.
	 */
	public static Node<Session> provideObservable(ChatModule module) {
		Node<Session> node = module.provideSessionNode();
		i.b.i_2.e(node);
		return node;
	}
}

package com.mivilin.remotesupport.customer.di.providers;

import app.tree.Node;
import app.session3.Session;

public final class SessionObservableFactory implements i.b.e_2<Node<Session>> {
	@Override public Node<Session> a() {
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

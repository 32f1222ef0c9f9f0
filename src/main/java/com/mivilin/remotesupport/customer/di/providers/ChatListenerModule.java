package com.mivilin.remotesupport.customer.di.providers;

import app.session2.SessionCallbacks;
import app.session2.SessionChat;
import app.session3.Session;
import app.tree.Node;

/**
 * The session node that hands the session's chat to the chat callbacks.
 */
public class ChatListenerModule {
    public Node<Session> provideChatNode(SessionCallbacks callbacks) {
        return new ChatNode(callbacks);
    }

    /**
     * Attached to a session; its callbacks learn when the session's chat is ready and when the
     * session closes.
     */
    static final class ChatNode implements Node<Session> {
        final SessionCallbacks callbacks;

        ChatNode(SessionCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void attach(Session session) {
            callbacks.onSessionReady(new SessionChat(session));
        }

        @Override
        public void detach() {
            callbacks.onSessionClosed();
        }
    }
}

package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.ActivityResultRouter;
import com.mivilin.remotesupport.customer.injection.ActivityResultRouterImpl;
import com.mivilin.remotesupport.customer.injection.ChatPresenter;
import com.mivilin.remotesupport.customer.injection.ConsentController;
import com.mivilin.remotesupport.customer.injection.MessageHistory;
import com.mivilin.remotesupport.customer.injection.MessageHistoryStore;
import com.mivilin.remotesupport.customer.injection.SessionEvents;
import com.mivilin.remotesupport.customer.injection.UserConsentHandler;

import analytics.tracking.EventTracker;
import app.session2.SessionCallbacks;
import app.session3.Session;
import app.socket.Platform;
import app.socket.WebSocketFactory;
import app.session3.ConnectionFactory;
import app.tree.Node;
import sdk.session.transport.ReconnectingTransportFactory_Factory;
import sdk.session.transport.Transport;

/**
 * The chat side of one support session: its history, consent UI, activity results and the
 * connection context the session is built with. The caller of createSessionComponent supplies it.
 */
public class ChatModule {
    public MessageHistory provideMessageHistory(MessageHistoryStore store) {
        return store;
    }

    public SessionEvents provideSessionEvents(ChatPresenter chatPresenter) {
        return chatPresenter;
    }

    public SessionCallbacks provideSessionCallbacks(ChatPresenter chatPresenter) {
        return chatPresenter;
    }

    public Platform providePlatform(WebSocketFactory webSocketFactory, EventTracker tracker) {
        return new ConnectionPlatform(webSocketFactory, tracker);
    }

    public UserConsentHandler provideUserConsentHandler() {
        return new ConsentController();
    }

    public ActivityResultRouter provideActivityResultRouter(ActivityResultRouterImpl router) {
        return router;
    }

    /**
     * The session node of this module itself; it holds no parts.
     */
    public Node<Session> provideSessionNode() {
        return new Node<Session>() {
        };
    }

    /**
     * The sockets a session opens, and the tracker its connection events go to.
     */
    static final class ConnectionPlatform implements Platform {
        final WebSocketFactory webSocketFactory;
        final EventTracker tracker;

        ConnectionPlatform(WebSocketFactory webSocketFactory, EventTracker tracker) {
            this.webSocketFactory = webSocketFactory;
            this.tracker = tracker;
        }

        /**
         * A reconnecting transport over this platform's sockets.
         */
        @Override
        public Transport createConnection(String url) {
            ConnectionFactory factory =
                    ReconnectingTransportFactory_Factory.create(() -> webSocketFactory).get();
            return factory.createSimpleConnection(url);
        }
    }
}

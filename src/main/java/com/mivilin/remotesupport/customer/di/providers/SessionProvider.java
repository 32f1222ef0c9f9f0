package com.mivilin.remotesupport.customer.di.providers;

import app.session3.Session;

/**
 * Starts the support sessions of one session graph (CustomerComponent.getSessionProvider()).
 */
public interface SessionProvider {
    /**
     * A session over the WebSocket at the given url, with the graph's nodes; it connects on
     * connect().
     */
    Session startSession(String url);
}

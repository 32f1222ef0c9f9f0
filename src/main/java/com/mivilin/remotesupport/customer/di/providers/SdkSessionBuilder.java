package com.mivilin.remotesupport.customer.di.providers;

import android.app.Application;

import com.mivilin.remotesupport.customer.Config;

import java.util.Set;

import app.session3.Session;
import app.session3.TransportSession;
import app.socket.Platform;
import app.tree.Node;

/**
 * Builds support sessions against the server named by the Config's target site, over the given
 * connection context, with the given nodes attached to each session.
 */
public final class SdkSessionBuilder implements SessionProvider {
    private final Platform platform;
    private final Application application;
    private final Config config;
    private final Set<Node<Session>> nodes;

    public SdkSessionBuilder(Platform platform, Application application, Config config,
            Set<Node<Session>> nodes) {
        this.platform = platform;
        this.application = application;
        this.config = config;
        this.nodes = nodes;
    }

    @Override
    public Session startSession(String url) {
        return new TransportSession(platform.createConnection(url), nodes);
    }
}

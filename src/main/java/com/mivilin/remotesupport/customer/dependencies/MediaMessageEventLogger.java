package com.mivilin.remotesupport.customer.dependencies;

import app.log.Logger;
import app.media.ScreenShareSession;
import app.tree.Node;

/**
 * A media-session node that logs when a media session attaches to its support session and when
 * it leaves.
 */
public final class MediaMessageEventLogger implements Node<ScreenShareSession> {
    private final Logger logger;
    private ScreenShareSession session;

    public MediaMessageEventLogger(Logger.LoggerFactory loggerFactory) {
        this.logger = loggerFactory.create("MediaMessages");
    }

    @Override
    public void attach(ScreenShareSession session) {
        this.session = session;
        logger.info("Media session attached to support session " + session.getSession());
    }

    @Override
    public void detach() {
        if (session == null) return;
        logger.info("Media session detached from support session " + session.getSession());
        session = null;
    }
}

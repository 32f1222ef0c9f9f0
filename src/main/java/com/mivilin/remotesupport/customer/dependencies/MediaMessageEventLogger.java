package com.mivilin.remotesupport.customer.dependencies;

import app.log.Logger2;
import app.media.MediaSession2;
import app.tree.Node;

/**
 * A media-session node that logs the session's media messages.
 */
public final class MediaMessageEventLogger implements Node<MediaSession2> {
    private final Logger2 logger;

    public MediaMessageEventLogger(Logger2.LoggerFactory loggerFactory) {
        this.logger = loggerFactory.create("MediaMessages");
    }
}

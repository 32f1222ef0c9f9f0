package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.dependencies.MediaMessageEventLogger;

import app.tree.Node;
import app.media.ScreenShareSession;

import dagger.internal.Preconditions;

public final class ProvidePluginFactory {
    public static Node<ScreenShareSession> provide(
            CaptureModule module,
            MediaMessageEventLogger logger) {
        // Whatever this call returns is dropped.
        module.providePlugin(logger);
        Preconditions.checkNotNull(logger);
        // The logger itself is handed out as the binding.
        return logger;
    }
}

package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.dependencies.MediaMessageEventLogger;

import app.tree.Node;
import app.media.ScreenShareSession;

import dagger.internal.Preconditions;

public final class PanelFactory {
    public static Node<ScreenShareSession> provide(
            CaptureModule module,
            MediaMessageEventLogger listener) {
        // Whatever this call returns is dropped. The cast below throws ClassCastException if
        // listener is not a Node.
        module.providePlugin(listener);
        Preconditions.checkNotNull(listener);
        // The listener itself is handed out as the binding.
        return (Node) listener;
    }
}

package com.mivilin.remotesupport.customer.di.providers;

import dagger.internal.Preconditions;

import java.util.Set;

import app.tree.Node;
import app.media.MediaChannel;
import app.media.MediaPresenter;
import app.media.ScreenShareSession;
import app.session3.Session;

public final class CollectionFactory {
    public static Node<Session> provide(
            CaptureModule module,
            Set<Node<ScreenShareSession>> plugins,
            MediaChannel channel,
            MediaPresenter listener) {
        // The plugin set, channel and listener go to the module as given, and its result is
        // returned without wrapping.
        Node<Session> remoteView = module.provideRemoteViewWithPlugins(plugins, channel, listener);
        Preconditions.checkNotNull(remoteView);
        return remoteView;
    }
}

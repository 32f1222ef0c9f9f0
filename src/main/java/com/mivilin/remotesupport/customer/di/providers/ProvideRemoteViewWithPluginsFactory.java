package com.mivilin.remotesupport.customer.di.providers;

import dagger.internal.Preconditions;

import java.util.Set;

import app.tree.Node;
import app.media.MediaChannel;
import app.media.MediaPresenter;
import app.media.ScreenShareSession;
import app.session3.Session;

public final class ProvideRemoteViewWithPluginsFactory {
    public static Node<Session> provide(
            CaptureModule module,
            Set<Node<ScreenShareSession>> plugins,
            MediaChannel channel,
            MediaPresenter presenter) {
        // The plugin set, channel and presenter go to the module as given, and its result is
        // returned without wrapping.
        return Preconditions.checkNotNull(module.provideRemoteViewWithPlugins(plugins, channel, presenter));
    }
}

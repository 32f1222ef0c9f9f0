package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.screen.RemoteViewSession;

import app.media.MediaChannel;

import dagger.internal.Preconditions;

public final class ProvideRemoteViewFactory {
    public static MediaChannel provide(
            CaptureModule module,
            RemoteViewSession session) {
        // The return value is unused. The cast throws ClassCastException unless the session is
        // also a MediaChannel.
        module.provideRemoteView(session);
        Preconditions.checkNotNull(session);
        // The session itself is handed out as the binding.
        return (MediaChannel) session;
    }
}

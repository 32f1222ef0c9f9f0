package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.screen.RemoteViewSession;

import app.media.MediaChannel;

import dagger.internal.Preconditions;

public final class ProvideRemoteViewFactory {
    public static MediaChannel provide(
            CaptureModule module,
            RemoteViewSession session) {
        // The return value is unused.
        module.provideRemoteView(session);
        Preconditions.checkNotNull(session);
        // The session itself is handed out as the binding.
        return session;
    }
}

package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.RemoteViewNotifier;

import app.media.MediaPresenter;

import dagger.internal.Preconditions;

public final class ServiceFactory {
    public static MediaPresenter provide(
            CaptureModule module,
            RemoteViewNotifier listener) {
        // The return value is unused. The cast throws ClassCastException unless the notifier is
        // also a MediaPresenter.
        module.provideRemoteViewListener(listener);
        Preconditions.checkNotNull(listener);
        // The listener itself is handed out as the binding.
        return (MediaPresenter) listener;
    }
}

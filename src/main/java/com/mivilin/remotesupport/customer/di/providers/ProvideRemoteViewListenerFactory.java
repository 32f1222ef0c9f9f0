package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.RemoteViewNotifier;

import app.media.MediaPresenter;

import dagger.internal.Preconditions;

public final class ProvideRemoteViewListenerFactory {
    public static MediaPresenter provide(
            CaptureModule module,
            RemoteViewNotifier notifier) {
        // The return value is unused.
        module.provideRemoteViewListener(notifier);
        Preconditions.checkNotNull(notifier);
        // The notifier itself is handed out as the binding.
        return notifier;
    }
}

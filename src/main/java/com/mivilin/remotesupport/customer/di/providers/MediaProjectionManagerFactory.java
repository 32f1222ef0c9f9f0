/*
 * Supplies the platform MediaProjectionManager for injection by asking CaptureModule for it, with
 * the Context taken from the injected provider only when get() runs.
 */
package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the platform MediaProjectionManager through the module. A fresh lookup runs on every get()
 * call; nothing is cached here.
 */
public final class MediaProjectionManagerFactory implements Factory<MediaProjectionManager> {
    private final CaptureModule module;
    private final Provider<Context> contextProvider;

    public MediaProjectionManagerFactory(
            CaptureModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MediaProjectionManagerFactory create(
            CaptureModule module,
            Provider<Context> contextProvider) {
        return new MediaProjectionManagerFactory(module, contextProvider);
    }

    public static MediaProjectionManager provide(CaptureModule module, Context context) {
        // checkNotNull makes a null from the module throw a NullPointerException here during
        // injection, instead of failing later where the manager is used.
        return Preconditions.checkNotNull(module.provideMediaProjectionManager(context));
    }

    @Override
    public MediaProjectionManager get() {
        // The Context provider is queried on each call, so the Context used is whatever that
        // binding yields at that moment.
        return provide(module, contextProvider.get());
    }
}

/*
 * Binds ScreenCapturer to a ScreenCaptureProvider. get takes one from the stored provider, and
 * provide passes it to CaptureModule, null-checks it and returns that same object.
 */
package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.screen.ScreenCaptureProvider;
import com.mivilin.remotesupport.customer.screen.ScreenCapturer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the ScreenCaptureProvider itself as the ScreenCapturer binding.
 */
public final class ProvideDeviceScreenCapturerFactory implements Factory<ScreenCapturer> {
    private final CaptureModule module;
    /**
     * The value from this provider becomes the ScreenCapturer that get returns.
     */
    private final Provider<ScreenCaptureProvider> screenCaptureProviderProvider;

    public ProvideDeviceScreenCapturerFactory(CaptureModule module, Provider<ScreenCaptureProvider> screenCaptureProviderProvider) {
        this.module = module;
        this.screenCaptureProviderProvider = screenCaptureProviderProvider;
    }

    public static ProvideDeviceScreenCapturerFactory create(CaptureModule module, Provider<ScreenCaptureProvider> screenCaptureProviderProvider) {
        return new ProvideDeviceScreenCapturerFactory(module, screenCaptureProviderProvider);
    }

    public static ScreenCapturer provide(CaptureModule module, ScreenCaptureProvider screenCaptureProvider) {
        // The module call's result is not used.
        module.provideDeviceScreenCapturer(screenCaptureProvider);
        // The object is checked only after the module has received it, so a null reaches the
        // module before NullPointerException is thrown here.
        Preconditions.checkNotNull(screenCaptureProvider);
        // The ScreenCaptureProvider itself is handed out as the binding.
        return screenCaptureProvider;
    }

    @Override
    public ScreenCapturer get() {
        // A value is requested from screenCaptureProviderProvider on every call, and the factory
        // itself caches nothing.
        return provide(module, screenCaptureProviderProvider.get());
    }
}

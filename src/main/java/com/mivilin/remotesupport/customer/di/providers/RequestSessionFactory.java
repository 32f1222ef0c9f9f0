package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.screen.ScreenCaptureProvider;
import com.mivilin.remotesupport.customer.screen.ScreenCapturer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the ScreenCaptureProvider itself as the ScreenCapturer binding.
 */
public final class RequestSessionFactory implements Factory<ScreenCapturer> {
    private final CaptureModule module;
    private final Provider<ScreenCaptureProvider> requestProvider;

    public RequestSessionFactory(CaptureModule module, Provider<ScreenCaptureProvider> requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    public static RequestSessionFactory create(CaptureModule module, Provider<ScreenCaptureProvider> requestProvider) {
        return new RequestSessionFactory(module, requestProvider);
    }

    public static ScreenCapturer provide(CaptureModule module, ScreenCaptureProvider request) {
        // The module call's result is not used. The cast below throws ClassCastException if the
        // request's runtime type is not a ScreenCapturer.
        module.provideDeviceScreenCapturer(request);
        Preconditions.checkNotNull(request);
        // The request itself is handed out as the binding.
        return (ScreenCapturer) request;
    }

    @Override
    public ScreenCapturer get() {
        return provide(module, requestProvider.get());
    }
}

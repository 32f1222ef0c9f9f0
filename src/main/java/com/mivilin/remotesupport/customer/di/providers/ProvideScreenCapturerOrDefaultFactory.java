/*
 * Supplies a ScreenCapturer for injection by handing two candidate capturers to CaptureModule and
 * returning the one it picks. get() resolves both providers before the module decides, so both
 * candidates are obtained even when only one is returned. The static provide() lets code that
 * already holds both capturers skip the providers.
 */
package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.screen.ScreenCapturer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideScreenCapturerOrDefaultFactory implements Factory<ScreenCapturer> {
    private final CaptureModule module;
    private final Provider<ScreenCapturer> firstProvider;
    private final Provider<ScreenCapturer> secondProvider;

    public ProvideScreenCapturerOrDefaultFactory(CaptureModule module, Provider<ScreenCapturer> firstProvider, Provider<ScreenCapturer> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideScreenCapturerOrDefaultFactory create(CaptureModule module, Provider<ScreenCapturer> firstProvider, Provider<ScreenCapturer> secondProvider) {
        return new ProvideScreenCapturerOrDefaultFactory(module, firstProvider, secondProvider);
    }

    public static ScreenCapturer provide(
            CaptureModule module,
            ScreenCapturer first,
            ScreenCapturer second) {
        // A null choice from the module throws a NullPointerException here, so injected code never
        // receives a null capturer.
        return Preconditions.checkNotNull(module.provideScreenCapturerOrDefault(first, second));
    }

    @Override
    public ScreenCapturer get() {
        // The first provider is resolved before the second, matching the argument order the module
        // expects.
        return provide(module, firstProvider.get(), secondProvider.get());
    }
}

package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.screen.ScreenCapturer;

/**
 * Builds the ScreenCapturer the module picks from two candidates. Both candidates are obtained on
 * every call, before the module chooses between them.
 */
public final class SessionFactory implements i.b.e_2<ScreenCapturer> {
    private final CaptureModule module;
    private final k.a.a<ScreenCapturer> firstProvider;
    private final k.a.a<ScreenCapturer> secondProvider;

    public SessionFactory(CaptureModule module, k.a.a<ScreenCapturer> firstProvider, k.a.a<ScreenCapturer> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SessionFactory create(CaptureModule module, k.a.a<ScreenCapturer> firstProvider, k.a.a<ScreenCapturer> secondProvider) {
        return new SessionFactory(module, firstProvider, secondProvider);
    }

    public static ScreenCapturer provide(
            CaptureModule module,
            ScreenCapturer first,
            ScreenCapturer second) {
        // Argument order matters: first, then second, matching the module's parameter order.
        ScreenCapturer capturer = module.provideScreenCapturerOrDefault(first, second);
        i.b.i_2.e(capturer);
        return capturer;
    }

    @Override
    public ScreenCapturer a() {
        return provide(module, firstProvider.a(), secondProvider.a());
    }
}

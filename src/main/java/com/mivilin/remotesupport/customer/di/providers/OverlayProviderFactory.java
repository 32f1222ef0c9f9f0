package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;

import com.mivilin.remotesupport.customer.screen.CaptureSizeDeterminer;
import com.mivilin.remotesupport.customer.screen.ScreenCapturer;
import com.mivilin.remotesupport.customer.screen.VirtualDisplayCapturer;

import app.remote.addon.capture.VirtualDisplayFactory.Registry;

/**
 * Builds the ScreenCapturer from a Registry, a VirtualDisplayCapturer, a CaptureSizeDeterminer and
 * a Context through CaptureModule.provideScreenCapturer.
 */
public final class OverlayProviderFactory implements i.b.e_2<ScreenCapturer> {
	private final CaptureModule module;

	private final k.a.a<Registry> sessionProvider;

	private final k.a.a<VirtualDisplayCapturer> viewProvider;

	private final k.a.a<CaptureSizeDeterminer> helperProvider;

	private final k.a.a<Context> contextProvider;

	public OverlayProviderFactory(CaptureModule module,
			k.a.a<Registry> sessionProvider,
			k.a.a<VirtualDisplayCapturer> viewProvider,
			k.a.a<CaptureSizeDeterminer> helperProvider,
			k.a.a<Context> contextProvider) {
		this.module = module;
		this.sessionProvider = sessionProvider;
		this.viewProvider = viewProvider;
		this.helperProvider = helperProvider;
		this.contextProvider = contextProvider;
	}

	public static OverlayProviderFactory create(CaptureModule module,
			k.a.a<Registry> sessionProvider,
			k.a.a<VirtualDisplayCapturer> viewProvider,
			k.a.a<CaptureSizeDeterminer> helperProvider,
			k.a.a<Context> contextProvider) {
		return new OverlayProviderFactory(module, sessionProvider, viewProvider, helperProvider, contextProvider);
	}

	/**
	 * The module decides how the four inputs are combined; this method neither checks nor reorders
	 * them.
	 */
	public static ScreenCapturer provideOverlay(CaptureModule instance,
			Registry session, VirtualDisplayCapturer view,
			CaptureSizeDeterminer helper, Context context) {
		return instance.provideScreenCapturer(session, view, helper, context);
	}

	/**
	 * Every call queries all four providers left to right, so the Registry is requested first and
	 * the Context last.
	 */
	@Override public ScreenCapturer a() {
		return provideOverlay(module, sessionProvider.a(), viewProvider.a(), helperProvider.a(), contextProvider.a());
	}
}

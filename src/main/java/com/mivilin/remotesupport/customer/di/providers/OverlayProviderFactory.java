package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;

import com.mivilin.remotesupport.customer.screen.CaptureSizeDeterminer;
import com.mivilin.remotesupport.customer.screen.ScreenCapturer;
import com.mivilin.remotesupport.customer.screen.VirtualDisplayCapturer;

import app.remote.addon.capture.VirtualDisplay.Registry;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the ScreenCapturer from a Registry, a VirtualDisplayCapturer, a CaptureSizeDeterminer and
 * a Context through CaptureModule.provideScreenCapturer.
 */
public final class OverlayProviderFactory implements Factory<ScreenCapturer> {
	private final CaptureModule module;

	private final Provider<Registry> sessionProvider;

	private final Provider<VirtualDisplayCapturer> viewProvider;

	private final Provider<CaptureSizeDeterminer> helperProvider;

	private final Provider<Context> contextProvider;

	public OverlayProviderFactory(CaptureModule module,
			Provider<Registry> sessionProvider,
			Provider<VirtualDisplayCapturer> viewProvider,
			Provider<CaptureSizeDeterminer> helperProvider,
			Provider<Context> contextProvider) {
		this.module = module;
		this.sessionProvider = sessionProvider;
		this.viewProvider = viewProvider;
		this.helperProvider = helperProvider;
		this.contextProvider = contextProvider;
	}

	public static OverlayProviderFactory create(CaptureModule module,
			Provider<Registry> sessionProvider,
			Provider<VirtualDisplayCapturer> viewProvider,
			Provider<CaptureSizeDeterminer> helperProvider,
			Provider<Context> contextProvider) {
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
	@Override public ScreenCapturer get() {
		return provideOverlay(module, sessionProvider.get(), viewProvider.get(), helperProvider.get(), contextProvider.get());
	}
}

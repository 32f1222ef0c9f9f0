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
public final class ProvideScreenCapturerFactory implements Factory<ScreenCapturer> {
	private final CaptureModule module;

	private final Provider<Registry> registryProvider;

	private final Provider<VirtualDisplayCapturer> virtualDisplayCapturerProvider;

	private final Provider<CaptureSizeDeterminer> sizeDeterminerProvider;

	private final Provider<Context> contextProvider;

	public ProvideScreenCapturerFactory(CaptureModule module,
			Provider<Registry> registryProvider,
			Provider<VirtualDisplayCapturer> virtualDisplayCapturerProvider,
			Provider<CaptureSizeDeterminer> sizeDeterminerProvider,
			Provider<Context> contextProvider) {
		this.module = module;
		this.registryProvider = registryProvider;
		this.virtualDisplayCapturerProvider = virtualDisplayCapturerProvider;
		this.sizeDeterminerProvider = sizeDeterminerProvider;
		this.contextProvider = contextProvider;
	}

	public static ProvideScreenCapturerFactory create(CaptureModule module,
			Provider<Registry> registryProvider,
			Provider<VirtualDisplayCapturer> virtualDisplayCapturerProvider,
			Provider<CaptureSizeDeterminer> sizeDeterminerProvider,
			Provider<Context> contextProvider) {
		return new ProvideScreenCapturerFactory(module, registryProvider, virtualDisplayCapturerProvider, sizeDeterminerProvider, contextProvider);
	}

	/**
	 * The module decides how the four inputs are combined; this method neither checks nor reorders
	 * them.
	 */
	public static ScreenCapturer provideScreenCapturer(CaptureModule instance,
			Registry registry, VirtualDisplayCapturer virtualDisplayCapturer,
			CaptureSizeDeterminer sizeDeterminer, Context context) {
		return instance.provideScreenCapturer(registry, virtualDisplayCapturer, sizeDeterminer, context);
	}

	/**
	 * Every call queries all four providers left to right, so the Registry is requested first and
	 * the Context last.
	 */
	@Override public ScreenCapturer get() {
		return provideScreenCapturer(module, registryProvider.get(), virtualDisplayCapturerProvider.get(), sizeDeterminerProvider.get(), contextProvider.get());
	}
}

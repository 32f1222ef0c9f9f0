package com.mivilin.remotesupport.customer.di.providers;

import app.accessibility.spi.AccessibilityApi;
import app.remote.addon.capture.VirtualDisplay.Registry;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a Registry through CaptureModule.provideCapturer, fed by one AccessibilityApi taken from
 * the held provider.
 */
public final class ServiceProviderFactory implements Factory<Registry> {
	private final CaptureModule module;

	private final Provider<AccessibilityApi> provider;

	public ServiceProviderFactory(CaptureModule module, Provider<AccessibilityApi> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static ServiceProviderFactory create(CaptureModule module,
			Provider<AccessibilityApi> provider) {
		return new ServiceProviderFactory(module, provider);
	}

	public static Registry provideService(CaptureModule instance,
			AccessibilityApi provider) {
		return instance.provideCapturer(provider);
	}

	/**
	 * Asks the provider for a value on every call; this class keeps no result between calls.
	 */
	@Override public Registry get() {
		return provideService(module, provider.get());
	}
}

package com.mivilin.remotesupport.customer.di.providers;

import app.accessibility.spi.AccessibilityApi;
import app.remote.addon.capture.VirtualDisplay.Registry;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a Registry through CaptureModule.provideVirtualDisplayRegistry, fed by one AccessibilityApi taken from
 * the held provider.
 */
public final class ProvideVirtualDisplayRegistryFactory implements Factory<Registry> {
	private final CaptureModule module;

	private final Provider<AccessibilityApi> accessibilityApiProvider;

	public ProvideVirtualDisplayRegistryFactory(CaptureModule module, Provider<AccessibilityApi> accessibilityApiProvider) {
		this.module = module;
		this.accessibilityApiProvider = accessibilityApiProvider;
	}

	public static ProvideVirtualDisplayRegistryFactory create(CaptureModule module,
			Provider<AccessibilityApi> accessibilityApiProvider) {
		return new ProvideVirtualDisplayRegistryFactory(module, accessibilityApiProvider);
	}

	public static Registry provideVirtualDisplayRegistry(CaptureModule instance,
			AccessibilityApi accessibilityApi) {
		return instance.provideVirtualDisplayRegistry(accessibilityApi);
	}

	/**
	 * Asks the provider for a value on every call; this class keeps no result between calls.
	 */
	@Override public Registry get() {
		return provideVirtualDisplayRegistry(module, accessibilityApiProvider.get());
	}
}

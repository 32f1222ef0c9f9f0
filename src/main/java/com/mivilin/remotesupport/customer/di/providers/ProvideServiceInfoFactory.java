package com.mivilin.remotesupport.customer.di.providers;

import app.accessibility.spi.AccessibilityApi;
import app.accessibility.spi.ServiceInfo2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Derives a ServiceInfo2 from an AccessibilityApi through AddonsModule.provideServiceInfo.
 */
public final class ProvideServiceInfoFactory implements Factory<ServiceInfo2> {
	private final AddonsModule module;

	private final Provider<AccessibilityApi> accessibilityApiProvider;

	public ProvideServiceInfoFactory(AddonsModule module,
			Provider<AccessibilityApi> accessibilityApiProvider) {
		this.module = module;
		this.accessibilityApiProvider = accessibilityApiProvider;
	}

	public static ProvideServiceInfoFactory create(AddonsModule module,
			Provider<AccessibilityApi> accessibilityApiProvider) {
		return new ProvideServiceInfoFactory(module, accessibilityApiProvider);
	}

	public static ServiceInfo2 provideServiceInfo(AddonsModule instance,
			AccessibilityApi accessibilityApi) {
		return instance.provideServiceInfo(accessibilityApi);
	}

	/**
	 * Asks accessibilityApiProvider again on every call; the returned ServiceInfo2 is not kept here.
	 */
	@Override public ServiceInfo2 get() {
		return provideServiceInfo(module, accessibilityApiProvider.get());
	}
}

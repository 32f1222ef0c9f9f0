package com.mivilin.remotesupport.customer.di.providers;

import app.accessibility.spi.AccessibilityApi;
import app.accessibility.spi.ServiceInfo2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Derives a ServiceInfo2 from an AccessibilityApi through AddonsModule.provideServiceInfo.
 */
public final class PresenterProviderFactory implements Factory<ServiceInfo2> {
	private final AddonsModule module;

	private final Provider<AccessibilityApi> modelProvider;

	public PresenterProviderFactory(AddonsModule module,
			Provider<AccessibilityApi> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	public static PresenterProviderFactory create(AddonsModule module,
			Provider<AccessibilityApi> modelProvider) {
		return new PresenterProviderFactory(module, modelProvider);
	}

	public static ServiceInfo2 providePresenter(AddonsModule instance,
			AccessibilityApi provider) {
		return instance.provideServiceInfo(provider);
	}

	/**
	 * Asks modelProvider again on every call; the returned ServiceInfo2 is not kept here.
	 */
	@Override public ServiceInfo2 get() {
		return providePresenter(module, modelProvider.get());
	}
}

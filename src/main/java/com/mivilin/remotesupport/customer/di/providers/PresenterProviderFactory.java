package com.mivilin.remotesupport.customer.di.providers;

import app.accessibility.spi.AccessibilityApi;
import app.accessibility.spi.RemoteControlServiceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Derives a RemoteControlServiceInfo from an AccessibilityApi through AddonsModule.provideServiceInfo.
 */
public final class PresenterProviderFactory implements Factory<RemoteControlServiceInfo> {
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

	public static RemoteControlServiceInfo providePresenter(AddonsModule instance,
			AccessibilityApi provider) {
		return instance.provideServiceInfo(provider);
	}

	/**
	 * Asks modelProvider again on every call; the returned RemoteControlServiceInfo is not kept here.
	 */
	@Override public RemoteControlServiceInfo get() {
		return providePresenter(module, modelProvider.get());
	}
}

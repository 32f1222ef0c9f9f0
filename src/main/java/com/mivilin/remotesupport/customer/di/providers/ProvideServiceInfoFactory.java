/*
 * Supplies the remote control service description to the injection graph. get() draws an
 * AccessibilityApi from the held provider and hands it, with the stored AddonsModule, to the
 * static provideServiceInfo, which returns the module's answer unchanged. No null check is
 * applied, unlike the Preconditions-checked providers beside it. The constructor and create only
 * store their arguments, so nothing is resolved until get() runs.
 */
package com.mivilin.remotesupport.customer.di.providers;

import app.accessibility.spi.AccessibilityApi;
import app.accessibility.spi.RemoteControlServiceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Derives a RemoteControlServiceInfo from an AccessibilityApi through AddonsModule.provideServiceInfo.
 */
public final class ProvideServiceInfoFactory implements Factory<RemoteControlServiceInfo> {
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

	public static RemoteControlServiceInfo provideServiceInfo(AddonsModule instance,
			AccessibilityApi accessibilityApi) {
		return instance.provideServiceInfo(accessibilityApi);
	}

	/**
	 * Asks accessibilityApiProvider again on every call; the returned RemoteControlServiceInfo is not kept here.
	 */
	@Override public RemoteControlServiceInfo get() {
		return provideServiceInfo(module, accessibilityApiProvider.get());
	}
}

package com.mivilin.remotesupport.customer.di.providers;

import app.accessibility.spi.AccessibilityApi;
import app.accessibility.impl.AccessibilityComponent;
import app.addon.di.AddonGraph;
import app.addon.samsung.SamsungKnoxSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the AccessibilityApi by handing the Knox support, the addon component and the
 * accessibility component to AddonsModule.selectAccessibilityApi.
 */
public final class ProvideAccessibilityApiFactory implements Factory<AccessibilityApi> {
	private final AddonsModule module;

	private final Provider<SamsungKnoxSupport> samsungKnoxSupportProvider;

	private final Provider<AddonGraph> addonComponentProvider;

	private final Provider<AccessibilityComponent> accessibilityComponentProvider;

	public ProvideAccessibilityApiFactory(AddonsModule module,
			Provider<SamsungKnoxSupport> samsungKnoxSupportProvider,
			Provider<AddonGraph> addonComponentProvider,
			Provider<AccessibilityComponent> accessibilityComponentProvider) {
		this.module = module;
		this.samsungKnoxSupportProvider = samsungKnoxSupportProvider;
		this.addonComponentProvider = addonComponentProvider;
		this.accessibilityComponentProvider = accessibilityComponentProvider;
	}

	public static ProvideAccessibilityApiFactory create(AddonsModule module,
			Provider<SamsungKnoxSupport> samsungKnoxSupportProvider,
			Provider<AddonGraph> addonComponentProvider,
			Provider<AccessibilityComponent> accessibilityComponentProvider) {
		return new ProvideAccessibilityApiFactory(module, samsungKnoxSupportProvider, addonComponentProvider, accessibilityComponentProvider);
	}

	public static AccessibilityApi provideAccessibilityApi(AddonsModule instance,
			SamsungKnoxSupport samsungKnoxSupport, AddonGraph addonComponent,
			AccessibilityComponent accessibilityComponent) {
		return instance.selectAccessibilityApi(samsungKnoxSupport, addonComponent, accessibilityComponent);
	}

	/**
	 * All three providers are queried on every call, left to right, before selectAccessibilityApi
	 * runs, so all three inputs are built before the module sees any of them.
	 */
	@Override public AccessibilityApi get() {
		return provideAccessibilityApi(module, samsungKnoxSupportProvider.get(), addonComponentProvider.get(), accessibilityComponentProvider.get());
	}
}

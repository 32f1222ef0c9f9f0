package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon;

import app.accessibility.impl.AccessibilityComponent;
import app.addon.di.AddonGraph;
import app.addon.samsung.SamsungKnoxSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Takes the same three inputs as ModelProviderFactory, but calls provideAccessibilityAddon and so
 * yields an AccessibilityAddon, not an AccessibilityApi.
 */
public final class AccessibilityProviderFactory implements Factory<AccessibilityAddon> {
	private final AddonsModule module;

	private final Provider<SamsungKnoxSupport> engineProvider;

	private final Provider<AddonGraph> connectionProvider;

	private final Provider<AccessibilityComponent> callProvider;

	public AccessibilityProviderFactory(AddonsModule module,
			Provider<SamsungKnoxSupport> engineProvider,
			Provider<AddonGraph> connectionProvider,
			Provider<AccessibilityComponent> callProvider) {
		this.module = module;
		this.engineProvider = engineProvider;
		this.connectionProvider = connectionProvider;
		this.callProvider = callProvider;
	}

	public static AccessibilityProviderFactory create(AddonsModule module,
			Provider<SamsungKnoxSupport> engineProvider,
			Provider<AddonGraph> connectionProvider,
			Provider<AccessibilityComponent> callProvider) {
		return new AccessibilityProviderFactory(module, engineProvider, connectionProvider, callProvider);
	}

	public static AccessibilityAddon provideAccessibility(AddonsModule instance,
			SamsungKnoxSupport engine, AddonGraph connection,
			AccessibilityComponent call) {
		return instance.provideAccessibilityAddon(engine, connection, call);
	}

	/**
	 * Each call queries the engine, connection and call providers in that order.
	 */
	@Override public AccessibilityAddon get() {
		return provideAccessibility(module, engineProvider.get(), connectionProvider.get(), callProvider.get());
	}
}

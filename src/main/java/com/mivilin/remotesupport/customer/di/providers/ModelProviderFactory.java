package com.mivilin.remotesupport.customer.di.providers;

import app.accessibility.spi.AccessibilityApi;
import app.accessibility.impl.AccessibilityComponent;
import app.addon.di.AddonGraph;
import app.addon.samsung.SamsungKnoxSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the AccessibilityApi by handing the Knox support, the addon component and the
 * accessibility component to AddonsModule.selectActiveConfig.
 */
public final class ModelProviderFactory implements Factory<AccessibilityApi> {
	private final AddonsModule module;

	private final Provider<SamsungKnoxSupport> engineProvider;

	private final Provider<AddonGraph> connectionProvider;

	private final Provider<AccessibilityComponent> callProvider;

	public ModelProviderFactory(AddonsModule module,
			Provider<SamsungKnoxSupport> engineProvider,
			Provider<AddonGraph> connectionProvider,
			Provider<AccessibilityComponent> callProvider) {
		this.module = module;
		this.engineProvider = engineProvider;
		this.connectionProvider = connectionProvider;
		this.callProvider = callProvider;
	}

	public static ModelProviderFactory create(AddonsModule module,
			Provider<SamsungKnoxSupport> engineProvider,
			Provider<AddonGraph> connectionProvider,
			Provider<AccessibilityComponent> callProvider) {
		return new ModelProviderFactory(module, engineProvider, connectionProvider, callProvider);
	}

	public static AccessibilityApi provideModel(AddonsModule instance,
			SamsungKnoxSupport engine, AddonGraph connection,
			AccessibilityComponent call) {
		return instance.selectActiveConfig(engine, connection, call);
	}

	/**
	 * All three providers are queried on every call, left to right, before selectActiveConfig
	 * runs, so all three inputs are built before the module sees any of them.
	 */
	@Override public AccessibilityApi get() {
		return provideModel(module, engineProvider.get(), connectionProvider.get(), callProvider.get());
	}
}

package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon;

import app.accessibility.impl.AccessibilityComponent;
import app.addon.di.AddonComponent2;
import app.addon.samsung.SamsungKnoxSupport;

/**
 * Takes the same three inputs as ModelProviderFactory, but calls provideAccessibilityAddon and so
 * yields an AccessibilityAddon, not an AccessibilityApi.
 */
public final class AccessibilityProviderFactory implements i.b.e_2<AccessibilityAddon> {
	private final AddonsModule module;

	private final k.a.a<SamsungKnoxSupport> engineProvider;

	private final k.a.a<AddonComponent2> connectionProvider;

	private final k.a.a<AccessibilityComponent> callProvider;

	public AccessibilityProviderFactory(AddonsModule module,
			k.a.a<SamsungKnoxSupport> engineProvider,
			k.a.a<AddonComponent2> connectionProvider,
			k.a.a<AccessibilityComponent> callProvider) {
		this.module = module;
		this.engineProvider = engineProvider;
		this.connectionProvider = connectionProvider;
		this.callProvider = callProvider;
	}

	public static AccessibilityProviderFactory create(AddonsModule module,
			k.a.a<SamsungKnoxSupport> engineProvider,
			k.a.a<AddonComponent2> connectionProvider,
			k.a.a<AccessibilityComponent> callProvider) {
		return new AccessibilityProviderFactory(module, engineProvider, connectionProvider, callProvider);
	}

	public static AccessibilityAddon provideAccessibility(AddonsModule instance,
			SamsungKnoxSupport engine, AddonComponent2 connection,
			AccessibilityComponent call) {
		return instance.provideAccessibilityAddon(engine, connection, call);
	}

	/**
	 * Each call queries the engine, connection and call providers in that order.
	 */
	@Override public AccessibilityAddon a() {
		return provideAccessibility(module, engineProvider.a(), connectionProvider.a(), callProvider.a());
	}
}

/*
 * Produces the AccessibilityAddon on demand: each get() pulls the three back ends from their
 * providers and passes them to AddonsModule.provideAccessibilityAddon. The static create and
 * helper methods let callers build the factory or reach the module without an instance.
 */
package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon;

import app.accessibility.impl.AccessibilityComponent;
import app.addon.di.AddonGraph;
import app.addon.samsung.SamsungKnoxSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Takes the same three inputs as ProvideAccessibilityApiFactory, but calls provideAccessibilityAddon and so
 * yields an AccessibilityAddon, not an AccessibilityApi.
 */
public final class ProvideAccessibilityAddonFactory implements Factory<AccessibilityAddon> {
	private final AddonsModule module;

	/**
	 * Providers rather than instances are held, so each get() fetches the values anew.
	 */
	private final Provider<SamsungKnoxSupport> samsungKnoxSupportProvider;

	private final Provider<AddonGraph> addonComponentProvider;

	private final Provider<AccessibilityComponent> accessibilityComponentProvider;

	public ProvideAccessibilityAddonFactory(AddonsModule module,
			Provider<SamsungKnoxSupport> samsungKnoxSupportProvider,
			Provider<AddonGraph> addonComponentProvider,
			Provider<AccessibilityComponent> accessibilityComponentProvider) {
		this.module = module;
		this.samsungKnoxSupportProvider = samsungKnoxSupportProvider;
		this.addonComponentProvider = addonComponentProvider;
		this.accessibilityComponentProvider = accessibilityComponentProvider;
	}

	public static ProvideAccessibilityAddonFactory create(AddonsModule module,
			Provider<SamsungKnoxSupport> samsungKnoxSupportProvider,
			Provider<AddonGraph> addonComponentProvider,
			Provider<AccessibilityComponent> accessibilityComponentProvider) {
		return new ProvideAccessibilityAddonFactory(module, samsungKnoxSupportProvider, addonComponentProvider, accessibilityComponentProvider);
	}

	public static AccessibilityAddon provideAccessibilityAddon(AddonsModule instance,
			SamsungKnoxSupport samsungKnoxSupport, AddonGraph addonComponent,
			AccessibilityComponent accessibilityComponent) {
		// Unlike the preference factories, the result is not passed through checkNotNull. A null
		// here is the normal outcome whenever Knox support or an add-on component is present.
		return instance.provideAccessibilityAddon(samsungKnoxSupport, addonComponent, accessibilityComponent);
	}

	/**
	 * Each call queries the Knox support, addon component and accessibility component providers in that order.
	 */
	@Override public AccessibilityAddon get() {
		// Java evaluates all arguments before the call, so every provider runs on each get(),
		// including the accessibility component's, even when a non-null Knox support alone settles
		// the result.
		return provideAccessibilityAddon(module, samsungKnoxSupportProvider.get(), addonComponentProvider.get(), accessibilityComponentProvider.get());
	}
}

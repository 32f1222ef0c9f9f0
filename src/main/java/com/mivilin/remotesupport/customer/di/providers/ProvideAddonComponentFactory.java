package com.mivilin.remotesupport.customer.di.providers;

import android.app.Application;

import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator;

import analytics.tracking.EventTracker;
import app.addon.di.AddonGraph;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the AddonGraph that ProvideAccessibilityApiFactory and ProvideAccessibilityAddonFactory take as
 * their second input.
 */
public final class ProvideAddonComponentFactory implements Factory<AddonGraph> {
	private final AddonsModule module;

	private final Provider<EventTracker> trackerProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<AddonLocator> addonLocatorProvider;

	public ProvideAddonComponentFactory(AddonsModule module,
			Provider<EventTracker> trackerProvider,
			Provider<Application> applicationProvider,
			Provider<AddonLocator> addonLocatorProvider) {
		this.module = module;
		this.trackerProvider = trackerProvider;
		this.applicationProvider = applicationProvider;
		this.addonLocatorProvider = addonLocatorProvider;
	}

	public static ProvideAddonComponentFactory create(AddonsModule module,
			Provider<EventTracker> trackerProvider,
			Provider<Application> applicationProvider,
			Provider<AddonLocator> addonLocatorProvider) {
		return new ProvideAddonComponentFactory(module, trackerProvider, applicationProvider, addonLocatorProvider);
	}

	/**
	 * Passes tracker, application and locator straight through, in the order provideAddonComponent
	 * takes them.
	 */
	public static AddonGraph provideAddonComponent(AddonsModule instance,
			EventTracker tracker, Application application, AddonLocator addonLocator) {
		return instance.provideAddonComponent(tracker, application, addonLocator);
	}

	/**
	 * Providers are read left to right on every call, so the tracker is obtained before the
	 * application and the locator.
	 */
	@Override public AddonGraph get() {
		return provideAddonComponent(module, trackerProvider.get(), applicationProvider.get(), addonLocatorProvider.get());
	}
}

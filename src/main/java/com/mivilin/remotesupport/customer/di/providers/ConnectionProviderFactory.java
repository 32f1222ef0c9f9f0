package com.mivilin.remotesupport.customer.di.providers;

import android.app.Application;

import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator;

import analytics.tracking.EventTracker;
import app.addon.di.AddonGraph;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the AddonGraph that ModelProviderFactory and AccessibilityProviderFactory take as
 * their connection input.
 */
public final class ConnectionProviderFactory implements Factory<AddonGraph> {
	private final AddonsModule module;

	private final Provider<EventTracker> sessionProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<AddonLocator> addonHelperProvider;

	public ConnectionProviderFactory(AddonsModule module,
			Provider<EventTracker> sessionProvider,
			Provider<Application> applicationProvider,
			Provider<AddonLocator> addonHelperProvider) {
		this.module = module;
		this.sessionProvider = sessionProvider;
		this.applicationProvider = applicationProvider;
		this.addonHelperProvider = addonHelperProvider;
	}

	public static ConnectionProviderFactory create(AddonsModule module,
			Provider<EventTracker> sessionProvider,
			Provider<Application> applicationProvider,
			Provider<AddonLocator> addonHelperProvider) {
		return new ConnectionProviderFactory(module, sessionProvider, applicationProvider, addonHelperProvider);
	}

	/**
	 * Passes tracker, application and locator straight through, in the order provideAddonComponent
	 * takes them.
	 */
	public static AddonGraph provideConnection(AddonsModule instance,
			EventTracker session, Application application, AddonLocator addonHelper) {
		return instance.provideAddonComponent(session, application, addonHelper);
	}

	/**
	 * Providers are read left to right on every call, so the tracker is obtained before the
	 * application and the locator.
	 */
	@Override public AddonGraph get() {
		return provideConnection(module, sessionProvider.get(), applicationProvider.get(), addonHelperProvider.get());
	}
}

package com.mivilin.remotesupport.customer.di.providers;

import android.app.Application;

import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator;

import analytics.tracking.EventTracker;
import app.addon.di.AddonComponent2;

/**
 * Supplies the AddonComponent2 that ModelProviderFactory and AccessibilityProviderFactory take as
 * their connection input.
 */
public final class ConnectionProviderFactory implements i.b.e_2<AddonComponent2> {
	private final AddonsModule module;

	private final k.a.a<EventTracker> sessionProvider;

	private final k.a.a<Application> applicationProvider;

	private final k.a.a<AddonLocator> addonHelperProvider;

	public ConnectionProviderFactory(AddonsModule module,
			k.a.a<EventTracker> sessionProvider,
			k.a.a<Application> applicationProvider,
			k.a.a<AddonLocator> addonHelperProvider) {
		this.module = module;
		this.sessionProvider = sessionProvider;
		this.applicationProvider = applicationProvider;
		this.addonHelperProvider = addonHelperProvider;
	}

	public static ConnectionProviderFactory create(AddonsModule module,
			k.a.a<EventTracker> sessionProvider,
			k.a.a<Application> applicationProvider,
			k.a.a<AddonLocator> addonHelperProvider) {
		return new ConnectionProviderFactory(module, sessionProvider, applicationProvider, addonHelperProvider);
	}

	/**
	 * Passes tracker, application and locator straight through, in the order provideAddonComponent
	 * takes them.
	 */
	public static AddonComponent2 provideConnection(AddonsModule instance,
			EventTracker session, Application application, AddonLocator addonHelper) {
		return instance.provideAddonComponent(session, application, addonHelper);
	}

	/**
	 * Providers are read left to right on every call, so the tracker is obtained before the
	 * application and the locator.
	 */
	@Override public AddonComponent2 a() {
		return provideConnection(module, sessionProvider.a(), applicationProvider.a(), addonHelperProvider.a());
	}
}

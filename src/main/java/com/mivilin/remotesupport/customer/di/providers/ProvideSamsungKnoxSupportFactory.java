package com.mivilin.remotesupport.customer.di.providers;

import android.app.Application;

import com.mivilin.remotesupport.customer.Config;
import com.mivilin.remotesupport.customer.analytics.TraitTracker;

import app.addon.samsung.SamsungKnoxSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the SamsungKnoxSupport that ProvideAccessibilityApiFactory and ProvideAccessibilityAddonFactory take
 * as their first input.
 */
public final class ProvideSamsungKnoxSupportFactory implements Factory<SamsungKnoxSupport> {
	private final AddonsModule module;

	private final Provider<Config> configProvider;

	private final Provider<TraitTracker> trackerProvider;

	private final Provider<Application> applicationProvider;

	public ProvideSamsungKnoxSupportFactory(AddonsModule module,
			Provider<Config> configProvider,
			Provider<TraitTracker> trackerProvider,
			Provider<Application> applicationProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.trackerProvider = trackerProvider;
		this.applicationProvider = applicationProvider;
	}

	public static ProvideSamsungKnoxSupportFactory create(AddonsModule module,
			Provider<Config> configProvider,
			Provider<TraitTracker> trackerProvider,
			Provider<Application> applicationProvider) {
		return new ProvideSamsungKnoxSupportFactory(module, configProvider, trackerProvider, applicationProvider);
	}

	/**
	 * Built from Config, TraitTracker and Application; AddonsModule.provideSamsungKnoxSupport
	 * decides the result, and this method only forwards it.
	 */
	public static SamsungKnoxSupport provideSamsungKnoxSupport(AddonsModule instance,
			Config config, TraitTracker tracker, Application application) {
		return instance.provideSamsungKnoxSupport(config, tracker, application);
	}

	/**
	 * Reads the three providers left to right on each call and passes their values on unchanged.
	 */
	@Override public SamsungKnoxSupport get() {
		return provideSamsungKnoxSupport(module, configProvider.get(), trackerProvider.get(), applicationProvider.get());
	}
}

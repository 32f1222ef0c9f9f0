package com.mivilin.remotesupport.customer.di.providers;

import android.app.Application;

import com.mivilin.remotesupport.customer.Config;
import com.mivilin.remotesupport.customer.analytics.TraitTracker;

import app.addon.samsung.SamsungKnoxSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the SamsungKnoxSupport that ModelProviderFactory and AccessibilityProviderFactory take
 * as their engine input.
 */
public final class EngineProviderFactory implements Factory<SamsungKnoxSupport> {
	private final AddonsModule module;

	private final Provider<Config> contextProvider;

	private final Provider<TraitTracker> settingsProvider;

	private final Provider<Application> applicationProvider;

	public EngineProviderFactory(AddonsModule module,
			Provider<Config> contextProvider,
			Provider<TraitTracker> settingsProvider,
			Provider<Application> applicationProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
		this.applicationProvider = applicationProvider;
	}

	public static EngineProviderFactory create(AddonsModule module,
			Provider<Config> contextProvider,
			Provider<TraitTracker> settingsProvider,
			Provider<Application> applicationProvider) {
		return new EngineProviderFactory(module, contextProvider, settingsProvider, applicationProvider);
	}

	/**
	 * Built from Config, TraitTracker and Application; AddonsModule.provideSamsungKnoxSupport
	 * decides the result, and this method only forwards it.
	 */
	public static SamsungKnoxSupport provideEngine(AddonsModule instance,
			Config context, TraitTracker settings, Application application) {
		return instance.provideSamsungKnoxSupport(context, settings, application);
	}

	/**
	 * Reads the three providers left to right on each call and passes their values on unchanged.
	 */
	@Override public SamsungKnoxSupport get() {
		return provideEngine(module, contextProvider.get(), settingsProvider.get(), applicationProvider.get());
	}
}

/*
 * Wraps AddonsModule.provideAccessibilityComponent in a Dagger Factory. get pulls Config,
 * EventTracker and Application from the stored providers and passes them, with the stored module,
 * to the static provideAccessibilityComponent, which returns the module's result unchanged.
 */
package com.mivilin.remotesupport.customer.di.providers;

import android.app.Application;

import com.mivilin.remotesupport.customer.Config;

import analytics.tracking.EventTracker;
import app.accessibility.impl.AccessibilityComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the AccessibilityComponent that ProvideAccessibilityApiFactory and ProvideAccessibilityAddonFactory
 * take as their third input.
 */
public final class ProvideAccessibilityComponentFactory implements Factory<AccessibilityComponent> {
	/**
	 * The module is set once in the constructor and used as the instance on every get call.
	 */
	private final AddonsModule module;

	private final Provider<Config> configProvider;

	private final Provider<EventTracker> trackerProvider;

	/**
	 * The value from this provider is the last of the three arguments the module receives.
	 */
	private final Provider<Application> applicationProvider;

	public ProvideAccessibilityComponentFactory(AddonsModule module,
			Provider<Config> configProvider,
			Provider<EventTracker> trackerProvider,
			Provider<Application> applicationProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.trackerProvider = trackerProvider;
		this.applicationProvider = applicationProvider;
	}

	public static ProvideAccessibilityComponentFactory create(AddonsModule module,
			Provider<Config> configProvider,
			Provider<EventTracker> trackerProvider,
			Provider<Application> applicationProvider) {
		// create and the constructor take the same arguments in the same order, so either one
		// builds an equivalent factory.
		return new ProvideAccessibilityComponentFactory(module, configProvider, trackerProvider, applicationProvider);
	}

	/**
	 * Forwards Config, EventTracker and Application to AddonsModule.provideAccessibilityComponent,
	 * in that order.
	 */
	public static AccessibilityComponent provideAccessibilityComponent(AddonsModule instance,
			Config config, EventTracker tracker, Application application) {
		// No null check is made here, so whatever the module returns, null included, reaches the
		// caller of get as it is.
		return instance.provideAccessibilityComponent(config, tracker, application);
	}

	/**
	 * Providers are queried left to right on every call; no instance is held between calls.
	 */
	@Override public AccessibilityComponent get() {
		return provideAccessibilityComponent(module, configProvider.get(), trackerProvider.get(), applicationProvider.get());
	}
}

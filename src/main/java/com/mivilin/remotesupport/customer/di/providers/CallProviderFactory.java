package com.mivilin.remotesupport.customer.di.providers;

import android.app.Application;

import com.mivilin.remotesupport.customer.Config;

import analytics.tracking.EventTracker;
import app.accessibility.impl.AccessibilityComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the AccessibilityComponent that ModelProviderFactory and AccessibilityProviderFactory
 * take as their call input.
 */
public final class CallProviderFactory implements Factory<AccessibilityComponent> {
	private final AddonsModule module;

	private final Provider<Config> contextProvider;

	private final Provider<EventTracker> sessionProvider;

	private final Provider<Application> applicationProvider;

	public CallProviderFactory(AddonsModule module,
			Provider<Config> contextProvider,
			Provider<EventTracker> sessionProvider,
			Provider<Application> applicationProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.sessionProvider = sessionProvider;
		this.applicationProvider = applicationProvider;
	}

	public static CallProviderFactory create(AddonsModule module,
			Provider<Config> contextProvider,
			Provider<EventTracker> sessionProvider,
			Provider<Application> applicationProvider) {
		return new CallProviderFactory(module, contextProvider, sessionProvider, applicationProvider);
	}

	/**
	 * Forwards Config, EventTracker and Application to AddonsModule.provideAccessibilityComponent,
	 * in that order.
	 */
	public static AccessibilityComponent provideCall(AddonsModule instance,
			Config context, EventTracker session, Application application) {
		return instance.provideAccessibilityComponent(context, session, application);
	}

	/**
	 * Providers are queried left to right on every call; no instance is held between calls.
	 */
	@Override public AccessibilityComponent get() {
		return provideCall(module, contextProvider.get(), sessionProvider.get(), applicationProvider.get());
	}
}

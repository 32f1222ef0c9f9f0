/*
 * Supplies InstallReferrerHandler instances to the injection graph without caching them. get()
 * draws the three dependencies from their providers and calls the static provide, which can also
 * be used directly when the values are already at hand. The constructor and create only store the
 * providers, so nothing is resolved until get() runs.
 */
package com.mivilin.remotesupport.customer.injection;

import android.content.SharedPreferences;

import com.mivilin.remotesupport.customer.referrer.ReferrerProvider;

import analytics.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new InstallReferrerHandler from shared preferences, a ReferrerProvider.Factory and the
 * EventTracker each time get() runs.
 */
public final class InstallReferrerHandlerFactory implements Factory<InstallReferrerHandler> {
    private final Provider<SharedPreferences> preferences;
    private final Provider<ReferrerProvider.Factory> referrerFactory;
    private final Provider<EventTracker> tracker;

    public InstallReferrerHandlerFactory(Provider<SharedPreferences> preferences, Provider<ReferrerProvider.Factory> referrerFactory, Provider<EventTracker> tracker) {
        this.preferences = preferences;
        this.referrerFactory = referrerFactory;
        this.tracker = tracker;
    }

    public static InstallReferrerHandlerFactory create(Provider<SharedPreferences> preferences, Provider<ReferrerProvider.Factory> referrerFactory, Provider<EventTracker> tracker) {
        return new InstallReferrerHandlerFactory(preferences, referrerFactory, tracker);
    }

    /**
     * Passes the arguments straight to the constructor in the same order; no null checks are
     * applied here.
     */
    public static InstallReferrerHandler provide(SharedPreferences preferences, ReferrerProvider.Factory factory, EventTracker tracker) {
        return new InstallReferrerHandler(preferences, factory, tracker);
    }

    @Override
    public InstallReferrerHandler get() {
        // Dependencies are obtained left to right: preferences, referrer factory, tracker.
        return provide(preferences.get(), referrerFactory.get(), tracker.get());
    }
}

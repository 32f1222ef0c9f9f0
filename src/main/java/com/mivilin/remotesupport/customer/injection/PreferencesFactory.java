package com.mivilin.remotesupport.customer.injection;

import android.content.SharedPreferences;

import com.mivilin.remotesupport.customer.referrer.ReferrerProvider;

import analytics.tracking.EventTracker;

/**
 * Builds a new InstallReferrerHandler from shared preferences, a ReferrerProvider.Factory and the
 * EventTracker each time a() runs.
 */
public final class PreferencesFactory implements i.b.e_2<InstallReferrerHandler> {
    private final k.a.a<SharedPreferences> preferences;
    private final k.a.a<ReferrerProvider.Factory> referrerFactory;
    private final k.a.a<EventTracker> tracker;

    public PreferencesFactory(k.a.a<SharedPreferences> preferences, k.a.a<ReferrerProvider.Factory> referrerFactory, k.a.a<EventTracker> tracker) {
        this.preferences = preferences;
        this.referrerFactory = referrerFactory;
        this.tracker = tracker;
    }

    public static PreferencesFactory create(k.a.a<SharedPreferences> preferences, k.a.a<ReferrerProvider.Factory> referrerFactory, k.a.a<EventTracker> tracker) {
        return new PreferencesFactory(preferences, referrerFactory, tracker);
    }

    public static InstallReferrerHandler provide(SharedPreferences preferences, ReferrerProvider.Factory factory, EventTracker tracker) {
        return new InstallReferrerHandler(preferences, factory, tracker);
    }

    @Override
    public InstallReferrerHandler a() {
        // Dependencies are obtained left to right: preferences, referrer factory, tracker.
        return provide(preferences.a(), referrerFactory.a(), tracker.a());
    }
}

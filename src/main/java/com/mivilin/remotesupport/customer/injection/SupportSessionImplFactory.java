/*
 * Stores six providers at construction and reads none of them until get(). get() obtains one value
 * from each and hands them to the static provide(), which calls the SupportSessionImpl
 * constructor. provide() can also be called directly with ready values. Nothing is cached, so each
 * get() builds a separate SupportSessionImpl with its own state stream and subscriptions.
 */
package com.mivilin.remotesupport.customer.injection;

import android.content.Context;

import com.mivilin.remotesupport.customer.Config;
import com.mivilin.remotesupport.customer.di.providers.PlatformHost;

import app.browser.ReportAbuseHandler;

import analytics.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SupportSessionImpl on every get() call; no instance is kept here.
 */
public final class SupportSessionImplFactory implements Factory<SupportSessionImpl> {
    /**
     * These are providers rather than values: building the factory fetches nothing, and each get()
     * asks all six again.
     */
    private final Provider<Context> context;
    private final Provider<Config> config;
    private final Provider<EventTracker> tracker;
    private final Provider<ReportAbuseHandler> reportAbuseHandler;
    private final Provider<SessionKeeper> sessionKeeper;
    private final Provider<PlatformHost> platformHost;

    /**
     * Only stores the references; no provider is called here.
     */
    public SupportSessionImplFactory(Provider<Context> context,
                             Provider<Config> config,
                             Provider<EventTracker> tracker,
                             Provider<ReportAbuseHandler> reportAbuseHandler,
                             Provider<SessionKeeper> sessionKeeper,
                             Provider<PlatformHost> platformHost) {
        this.context = context;
        this.config = config;
        this.tracker = tracker;
        this.reportAbuseHandler = reportAbuseHandler;
        this.sessionKeeper = sessionKeeper;
        this.platformHost = platformHost;
    }

    /**
     * Same as calling the constructor with the six providers.
     */
    public static SupportSessionImplFactory create(Provider<Context> context,
                                           Provider<Config> config,
                                           Provider<EventTracker> tracker,
                                           Provider<ReportAbuseHandler> reportAbuseHandler,
                                           Provider<SessionKeeper> sessionKeeper,
                                           Provider<PlatformHost> platformHost) {
        return new SupportSessionImplFactory(context, config, tracker, reportAbuseHandler, sessionKeeper, platformHost);
    }

    /**
     * Takes plain values, so a session can be built without any providers.
     */
    public static SupportSessionImpl provide(Context context,
                                             Config config,
                                             EventTracker tracker,
                                             ReportAbuseHandler abuse,
                                             SessionKeeper keeper,
                                             PlatformHost platformHost) {
        // The order must match the SupportSessionImpl constructor: context, config, tracker,
        // abuse, keeper, platformHost.
        return new SupportSessionImpl(context, config, tracker, abuse, keeper, platformHost);
    }

    /**
     * Two get() calls yield two independent sessions: starting one does not change the state the
     * other emits.
     */
    @Override
    public SupportSessionImpl get() {
        // Java evaluates these left to right, so the six dependencies are obtained in the listed
        // order.
        return provide(context.get(),
                config.get(),
                tracker.get(),
                reportAbuseHandler.get(),
                sessionKeeper.get(),
                platformHost.get());
    }
}

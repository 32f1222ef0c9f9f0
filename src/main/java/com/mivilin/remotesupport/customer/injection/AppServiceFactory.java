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
public final class AppServiceFactory implements Factory<SupportSessionImpl> {
    private final Provider<Context> context;
    private final Provider<Config> config;
    /**
     * Despite its name, this holds the EventTracker, which becomes the tracker argument.
     */
    private final Provider<EventTracker> referrer;
    /**
     * Holds the ReportAbuseHandler, which is passed on as the abuse argument.
     */
    private final Provider<ReportAbuseHandler> viewModels;
    private final Provider<SessionKeeper> requests;
    private final Provider<PlatformHost> defaults;

    public AppServiceFactory(Provider<Context> context,
                             Provider<Config> config,
                             Provider<EventTracker> referrer,
                             Provider<ReportAbuseHandler> viewModels,
                             Provider<SessionKeeper> requests,
                             Provider<PlatformHost> defaults) {
        this.context = context;
        this.config = config;
        this.referrer = referrer;
        this.viewModels = viewModels;
        this.requests = requests;
        this.defaults = defaults;
    }

    public static AppServiceFactory create(Provider<Context> context,
                                           Provider<Config> config,
                                           Provider<EventTracker> referrer,
                                           Provider<ReportAbuseHandler> viewModels,
                                           Provider<SessionKeeper> requests,
                                           Provider<PlatformHost> defaults) {
        return new AppServiceFactory(context, config, referrer, viewModels, requests, defaults);
    }

    public static SupportSessionImpl provide(Context context,
                                             Config config,
                                             EventTracker tracker,
                                             ReportAbuseHandler abuse,
                                             SessionKeeper keeper,
                                             PlatformHost defaults) {
        // The order must match the SupportSessionImpl constructor: context, config, tracker,
        // abuse, keeper, defaults.
        return new SupportSessionImpl(context, config, tracker, abuse, keeper, defaults);
    }

    @Override
    public SupportSessionImpl get() {
        // Java evaluates these left to right, so the six dependencies are obtained in the listed
        // order.
        return provide(context.get(),
                config.get(),
                referrer.get(),
                viewModels.get(),
                requests.get(),
                defaults.get());
    }
}

package com.mivilin.remotesupport.customer.injection;

import android.content.Context;

import com.mivilin.remotesupport.customer.Config;
import com.mivilin.remotesupport.customer.di.providers.PlatformHost;

import app.browser.ReportAbuseHandler;

import analytics.tracking.EventTracker;

/**
 * Builds a new SupportSessionImpl on every a() call; no instance is kept here.
 */
public final class AppServiceFactory implements i.b.e_2<SupportSessionImpl> {
    private final k.a.a<Context> context;
    private final k.a.a<Config> config;
    /**
     * Despite its name, this holds the EventTracker, which becomes the tracker argument.
     */
    private final k.a.a<EventTracker> referrer;
    /**
     * Holds the ReportAbuseHandler, which is passed on as the abuse argument.
     */
    private final k.a.a<ReportAbuseHandler> viewModels;
    private final k.a.a<SessionKeeper> requests;
    private final k.a.a<PlatformHost> defaults;

    public AppServiceFactory(k.a.a<Context> context,
                             k.a.a<Config> config,
                             k.a.a<EventTracker> referrer,
                             k.a.a<ReportAbuseHandler> viewModels,
                             k.a.a<SessionKeeper> requests,
                             k.a.a<PlatformHost> defaults) {
        this.context = context;
        this.config = config;
        this.referrer = referrer;
        this.viewModels = viewModels;
        this.requests = requests;
        this.defaults = defaults;
    }

    public static AppServiceFactory create(k.a.a<Context> context,
                                           k.a.a<Config> config,
                                           k.a.a<EventTracker> referrer,
                                           k.a.a<ReportAbuseHandler> viewModels,
                                           k.a.a<SessionKeeper> requests,
                                           k.a.a<PlatformHost> defaults) {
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
    public SupportSessionImpl a() {
        // Java evaluates these left to right, so the six dependencies are obtained in the listed
        // order.
        return provide(context.a(),
                config.a(),
                referrer.a(),
                viewModels.a(),
                requests.a(),
                defaults.a());
    }
}

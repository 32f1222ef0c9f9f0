package com.mivilin.remotesupport.customer.dependencies;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<UptimeClock> {
    /**
     * There is one shared factory, but every call returns a new UptimeClock, so separate calls get
     * separate clocks.
     */
    private static final class TrackerHolder {
        private static final TrackerFactory instance = new TrackerFactory();
    }
    public static TrackerFactory getInstance() {
        return TrackerHolder.instance;
    }

    public static UptimeClock provide() {
        return new UptimeClock();
    }

    @Override
    public UptimeClock get() {
        return provide();
    }
}

/*
 * Supplies UptimeClock objects for dependency injection; one shared factory is created lazily on
 * first getInstance() call, while every get() builds a fresh clock through provide().
 */
package com.mivilin.remotesupport.customer.dependencies;

import dagger.internal.Factory;

public final class UptimeClockFactory implements Factory<UptimeClock> {
    private static final class InstanceHolder {
        private static final UptimeClockFactory instance = new UptimeClockFactory();
    }
    public static UptimeClockFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static UptimeClock provide() {
        return new UptimeClock();
    }

    @Override
    public UptimeClock get() {
        return provide();
    }
}

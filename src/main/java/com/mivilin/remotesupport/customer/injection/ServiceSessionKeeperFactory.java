package com.mivilin.remotesupport.customer.injection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ServiceSessionKeeper from the Context on every get() call; no instance is kept here.
 */
public final class ServiceSessionKeeperFactory implements Factory<ServiceSessionKeeper> {
    private final Provider<Context> context;

    public ServiceSessionKeeperFactory(Provider<Context> context) {
        this.context = context;
    }

    public static ServiceSessionKeeperFactory create(Provider<Context> context) {
        return new ServiceSessionKeeperFactory(context);
    }

    public static ServiceSessionKeeper provide(Context context) {
        return new ServiceSessionKeeper(context);
    }

    @Override
    public ServiceSessionKeeper get() {
        return provide(context.get());
    }
}

package com.mivilin.remotesupport.customer.injection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ServiceSessionKeeper from the Context on every get() call; no instance is kept here.
 */
public final class StoreFactory implements Factory<ServiceSessionKeeper> {
    private final Provider<Context> context;

    public StoreFactory(Provider<Context> context) {
        this.context = context;
    }

    public static StoreFactory create(Provider<Context> context) {
        return new StoreFactory(context);
    }

    public static ServiceSessionKeeper provide(Context context) {
        return new ServiceSessionKeeper(context);
    }

    @Override
    public ServiceSessionKeeper get() {
        return provide(context.get());
    }
}

package com.mivilin.remotesupport.customer.injection;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new ServiceSessionKeeper from the Context on every a() call; no instance is kept here.
 */
public final class StoreFactory implements i.b.e_2<ServiceSessionKeeper> {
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
    public ServiceSessionKeeper a() {
        return provide(context.get());
    }
}

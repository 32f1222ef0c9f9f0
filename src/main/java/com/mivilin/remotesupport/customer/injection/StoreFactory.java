package com.mivilin.remotesupport.customer.injection;

import android.content.Context;

/**
 * Builds a new ServiceSessionKeeper from the Context on every a() call; no instance is kept here.
 */
public final class StoreFactory implements i.b.e_2<ServiceSessionKeeper> {
    private final k.a.a<Context> context;

    public StoreFactory(k.a.a<Context> context) {
        this.context = context;
    }

    public static StoreFactory create(k.a.a<Context> context) {
        return new StoreFactory(context);
    }

    public static ServiceSessionKeeper provide(Context context) {
        return new ServiceSessionKeeper(context);
    }

    @Override
    public ServiceSessionKeeper a() {
        return provide(context.a());
    }
}

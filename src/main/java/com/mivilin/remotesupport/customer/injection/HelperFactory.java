package com.mivilin.remotesupport.customer.injection;

import dagger.internal.Factory;

public final class HelperFactory implements Factory<ActivityResultRouterImpl> {
    /**
     * The holder delays creating the single factory until getInstance first runs; class
     * initialization happens only once.
     */
    private static final class HelperHolder {
        private static final HelperFactory instance = new HelperFactory();
    }
    public static HelperFactory getInstance() {
        return HelperHolder.instance;
    }

    public static ActivityResultRouterImpl provide() {
        return new ActivityResultRouterImpl();
    }

    @Override
    public ActivityResultRouterImpl get() {
        return provide();
    }
}

/*
 * Supplies ActivityResultRouterImpl objects for injection; the factory itself is a lazily created
 * singleton, and each get() constructs a new router.
 */
package com.mivilin.remotesupport.customer.injection;

import dagger.internal.Factory;

public final class ActivityResultRouterImplFactory implements Factory<ActivityResultRouterImpl> {
    private static final class InstanceHolder {
        /**
         * The holder class is only initialized on the first getInstance() call, and JVM class
         * initialization makes that creation happen once.
         */
        private static final ActivityResultRouterImplFactory instance = new ActivityResultRouterImplFactory();
    }
    public static ActivityResultRouterImplFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static ActivityResultRouterImpl provide() {
        return new ActivityResultRouterImpl();
    }

    @Override
    public ActivityResultRouterImpl get() {
        return provide();
    }
}

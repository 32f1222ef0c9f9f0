/*
 * Writes a dispatching injector and a Config straight into a SupportApp's fields; each static
 * method assigns one field and neither needs the other first.
 */
package com.mivilin.remotesupport.customer;

import dagger.android.DispatchingAndroidInjector;

public final class SupportAppInjector {
    public static void injectDispatchingAndroidInjector(SupportApp supportApp, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        supportApp.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectConfig(SupportApp supportApp, Config config) {
        supportApp.config = config;
    }
}

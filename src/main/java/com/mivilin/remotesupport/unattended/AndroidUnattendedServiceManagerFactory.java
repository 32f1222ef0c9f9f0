/*
 * Dagger factory that builds an AndroidUnattendedServiceManager from an Android Context. The
 * context is fetched from its provider at each get(), not at construction, and each get() yields a
 * new manager. newInstance lets callers pass a context directly.
 */
package com.mivilin.remotesupport.unattended;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidUnattendedServiceManagerFactory implements Factory<AndroidUnattendedServiceManager> {
  private final Provider<Context> contextProvider;

  public AndroidUnattendedServiceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidUnattendedServiceManager get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidUnattendedServiceManagerFactory create(Provider<Context> contextProvider) {
    return new AndroidUnattendedServiceManagerFactory(contextProvider);
  }

  public static AndroidUnattendedServiceManager newInstance(Context context) {
    return new AndroidUnattendedServiceManager(context);
  }
}

/*
 * Supplies a Context by passing the Application to AppModule.provideAppContext. get() fetches the
 * Application from its provider on each call, and the static proxy makes the module call and
 * throws a NullPointerException if it returns null.
 */
package com.mivilin.remotesupport.customer.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static ProvideContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Can be called without a factory instance when the Application is already at hand.
   */
  public static Context proxyProvideContext(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAppContext(application));
  }
}

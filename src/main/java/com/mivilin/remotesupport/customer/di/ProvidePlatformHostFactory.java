/*
 * Supplies a PlatformHost by passing the Application to AppModule.provideHost. get() fetches the
 * Application from its provider each time and calls the static proxy, which runs the module method
 * and rejects a null result.
 */
package com.mivilin.remotesupport.customer.di;

import android.app.Application;

import com.mivilin.remotesupport.customer.di.providers.PlatformHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePlatformHostFactory implements Factory<PlatformHost> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvidePlatformHostFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlatformHost get() {
    return proxyProvideHost(module, applicationProvider.get());
  }

  public static ProvidePlatformHostFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvidePlatformHostFactory(module, applicationProvider);
  }

  /**
   * Named proxyProvideHost after the module method rather than after the class, so search for that
   * name when tracing callers.
   */
  public static PlatformHost proxyProvideHost(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideHost(application));
  }
}

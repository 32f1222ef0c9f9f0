/*
 * Supplies the PowerManager by handing a Context to AppModule.providePowerManager. get() obtains
 * the Context from its provider and delegates to the static proxy, which makes the module call.
 */
package com.mivilin.remotesupport.customer.di;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvidePowerManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    return proxyProvidePowerManager(module, contextProvider.get());
  }

  public static ProvidePowerManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvidePowerManagerFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if providePowerManager returns null, so callers of get() never
   * receive null.
   */
  public static PowerManager proxyProvidePowerManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePowerManager(context));
  }
}

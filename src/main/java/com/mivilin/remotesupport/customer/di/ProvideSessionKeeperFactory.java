/*
 * Supplies the SessionKeeper type by passing a ServiceSessionKeeper to
 * AppModule.bindSessionKeeper. The constructor and the static create method build the same factory
 * from a module and a ServiceSessionKeeper provider; get() pulls from that provider and routes
 * through the static proxy, which makes the module call and null-checks its result.
 */
package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.injection.ServiceSessionKeeper;
import com.mivilin.remotesupport.customer.injection.SessionKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * SessionKeeper is what AppModule.bindSessionKeeper returns for a ServiceSessionKeeper.
 */
public final class ProvideSessionKeeperFactory implements Factory<SessionKeeper> {
  private final AppModule module;

  private final Provider<ServiceSessionKeeper> serviceSessionKeeperProvider;

  public ProvideSessionKeeperFactory(AppModule module,
      Provider<ServiceSessionKeeper> serviceSessionKeeperProvider) {
    this.module = module;
    this.serviceSessionKeeperProvider = serviceSessionKeeperProvider;
  }

  /**
   * Every call fetches the ServiceSessionKeeper again and calls bindSessionKeeper again; this class
   * keeps no instance.
   */
  @Override
  public SessionKeeper get() {
    return proxyProvideSessionKeeper(module, serviceSessionKeeperProvider.get());
  }

  public static ProvideSessionKeeperFactory create(AppModule module,
      Provider<ServiceSessionKeeper> serviceSessionKeeperProvider) {
    return new ProvideSessionKeeperFactory(module, serviceSessionKeeperProvider);
  }

  /**
   * Static so the module call can be made with a ServiceSessionKeeper already in hand; a null
   * result throws NullPointerException rather than being returned.
   */
  public static SessionKeeper proxyProvideSessionKeeper(AppModule instance,
      ServiceSessionKeeper serviceSessionKeeper) {
    return Preconditions.checkNotNull(instance.bindSessionKeeper(serviceSessionKeeper));
  }
}

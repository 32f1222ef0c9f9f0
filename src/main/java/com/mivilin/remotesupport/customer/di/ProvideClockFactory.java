/*
 * Supplies a Clock by handing an UptimeClock to AppModule.bindSystemClock. get() pulls the
 * UptimeClock from its provider and passes it, with the module, to the static proxy, which makes
 * the module call and rejects a null result.
 */
package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.dependencies.Clock;
import com.mivilin.remotesupport.customer.dependencies.UptimeClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideClockFactory implements Factory<Clock> {
  private final AppModule module;

  private final Provider<UptimeClock> uptimeClockProvider;

  public ProvideClockFactory(AppModule module, Provider<UptimeClock> uptimeClockProvider) {
    this.module = module;
    this.uptimeClockProvider = uptimeClockProvider;
  }

  @Override
  public Clock get() {
    // Nothing is cached here, so each call asks the provider again and repeats the module call.
    return proxyProvideClock(module, uptimeClockProvider.get());
  }

  public static ProvideClockFactory create(AppModule module, Provider<UptimeClock> uptimeClockProvider) {
    return new ProvideClockFactory(module, uptimeClockProvider);
  }

  public static Clock proxyProvideClock(AppModule instance, UptimeClock uptimeClock) {
    return Preconditions.checkNotNull(instance.bindSystemClock(uptimeClock));
  }
}

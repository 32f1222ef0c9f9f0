/*
 * Yields a LaunchState each time get() runs: it fetches an InstallReferrerHandler from the
 * provider given at construction, then the static proxy passes it to AppModule.bindLaunchState.
 * The factory holds only the module and that provider, and nothing is cached here between calls.
 */
package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.injection.InstallReferrerHandler;
import com.mivilin.remotesupport.customer.injection.LaunchState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * LaunchState is what AppModule.bindLaunchState returns for the
 * InstallReferrerHandler.
 */
public final class ProvideLaunchStateFactory implements Factory<LaunchState> {
  private final AppModule module;

  private final Provider<InstallReferrerHandler> installReferrerHandlerProvider;

  public ProvideLaunchStateFactory(AppModule module,
      Provider<InstallReferrerHandler> installReferrerHandlerProvider) {
    this.module = module;
    this.installReferrerHandlerProvider = installReferrerHandlerProvider;
  }

  @Override
  public LaunchState get() {
    return proxyProvideLaunchState(module, installReferrerHandlerProvider.get());
  }

  public static ProvideLaunchStateFactory create(AppModule module,
      Provider<InstallReferrerHandler> installReferrerHandlerProvider) {
    return new ProvideLaunchStateFactory(module, installReferrerHandlerProvider);
  }

  /**
   * The module call's result goes through checkNotNull, so a null LaunchState surfaces as a
   * NullPointerException at this point.
   */
  public static LaunchState proxyProvideLaunchState(AppModule instance,
      InstallReferrerHandler installReferrerHandler) {
    return Preconditions.checkNotNull(instance.bindLaunchState(installReferrerHandler));
  }
}

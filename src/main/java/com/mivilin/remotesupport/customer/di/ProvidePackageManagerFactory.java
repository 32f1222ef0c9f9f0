/*
 * Supplies the PackageManager by handing a Context to AppModule.providePackageManager. get() reads
 * the Context from its provider and delegates to the static proxy, which makes the module call and
 * rejects null.
 */
package com.mivilin.remotesupport.customer.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvidePackageManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return proxyProvidePackageManager(module, contextProvider.get());
  }

  public static ProvidePackageManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvidePackageManagerFactory(module, contextProvider);
  }

  /**
   * Usable on its own when a Context is already available, skipping the provider.
   */
  public static PackageManager proxyProvidePackageManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePackageManager(context));
  }
}

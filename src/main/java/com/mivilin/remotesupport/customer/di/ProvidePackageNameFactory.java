/*
 * Supplies a package name String by passing a Context to AppModule.providePackageName, fetching
 * the Context from its provider on each get() call.
 */
package com.mivilin.remotesupport.customer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePackageNameFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvidePackageNameFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyProvidePackageName(module, contextProvider.get());
  }

  public static ProvidePackageNameFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvidePackageNameFactory(module, contextProvider);
  }

  /**
   * A null package name becomes a NullPointerException here; any non-null String is returned as
   * the module gave it.
   */
  public static String proxyProvidePackageName(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePackageName(context));
  }
}

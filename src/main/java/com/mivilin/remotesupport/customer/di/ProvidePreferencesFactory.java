/*
 * Yields SharedPreferences on each get() call: the Context comes from the provider supplied at
 * construction, and the static proxy passes it to AppModule.provideSharedPreferences. The factory
 * stores only the module and that provider, so every call repeats the module call.
 */
package com.mivilin.remotesupport.customer.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SharedPreferences from provideSharedPreferences. ProvideDefaultPreferencesFactory supplies
 * the same type from provideDefaultPreferences, so check which module method is meant.
 */
public final class ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvidePreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvidePreferences(module, contextProvider.get());
  }

  public static ProvidePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvidePreferencesFactory(module, contextProvider);
  }

  /**
   * The proxy's name differs from the module method it calls, provideSharedPreferences; a null
   * from that call raises a NullPointerException.
   */
  public static SharedPreferences proxyProvidePreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context));
  }
}

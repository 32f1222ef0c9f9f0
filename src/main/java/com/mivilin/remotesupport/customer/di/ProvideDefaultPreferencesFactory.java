/*
 * Hands out the default SharedPreferences: each get() fetches a Context from its provider and
 * passes it to AppModule.provideDefaultPreferences, with no caching in this class. The static
 * create and proxy methods let callers build the factory or call the module directly.
 */
package com.mivilin.remotesupport.customer.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SharedPreferences from provideDefaultPreferences. ProvidePreferencesFactory supplies
 * the same type from provideSharedPreferences instead.
 */
public final class ProvideDefaultPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideDefaultPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the Context and calls the module again.
   */
  @Override
  public SharedPreferences get() {
    return proxyProvideDefaultPreferences(module, contextProvider.get());
  }

  public static ProvideDefaultPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideDefaultPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideDefaultPreferences(AppModule instance,
      Context context) {
    // checkNotNull throws NullPointerException if the module returns null, so consumers never
    // receive null preferences.
    return Preconditions.checkNotNull(instance.provideDefaultPreferences(context));
  }
}

/*
 * Stores a Context provider and, on each get(), reads it and passes the context to newInstance(),
 * which constructs the host name provider; create() is equivalent to the constructor.
 */
package com.mivilin.remotesupport.unattended;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHostNameProviderFactory implements Factory<PreferenceHostNameProvider> {
  private final Provider<Context> contextProvider;

  public PreferenceHostNameProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHostNameProvider get() {
    // Every call builds a separate PreferenceHostNameProvider from the context obtained at that
    // moment. Nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static PreferenceHostNameProviderFactory create(Provider<Context> contextProvider) {
    return new PreferenceHostNameProviderFactory(contextProvider);
  }

  /**
   * Takes a ready Context, so a host name provider can be built without this factory.
   */
  public static PreferenceHostNameProvider newInstance(Context context) {
    return new PreferenceHostNameProvider(context);
  }
}

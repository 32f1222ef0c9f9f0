package com.mivilin.remotesupport.unattended;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHostNameProviderFactory implements Factory<PreferenceHostNameProvider> {
  private final Provider<Context> contextProvider;

  public PreferencesHostNameProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHostNameProvider get() {
    // Every call builds a separate PreferenceHostNameProvider from the context obtained at that
    // moment. Nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static PreferencesHostNameProviderFactory create(Provider<Context> contextProvider) {
    return new PreferencesHostNameProviderFactory(contextProvider);
  }

  public static PreferenceHostNameProvider newInstance(Context context) {
    return new PreferenceHostNameProvider(context);
  }
}

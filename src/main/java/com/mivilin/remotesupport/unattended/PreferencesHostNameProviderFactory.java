package com.mivilin.remotesupport.unattended;

import android.content.Context;

import i.b.e_2;

import k.a.a;

public final class PreferencesHostNameProviderFactory implements e_2<PreferenceHostNameProvider> {
  private final a<Context> contextProvider;

  public PreferencesHostNameProviderFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHostNameProvider a() {
    // Every call builds a separate PreferenceHostNameProvider from the context obtained at that
    // moment. Nothing is cached.
    return newInstance(contextProvider.a());
  }

  public static PreferencesHostNameProviderFactory create(a<Context> contextProvider) {
    return new PreferencesHostNameProviderFactory(contextProvider);
  }

  public static PreferenceHostNameProvider newInstance(Context context) {
    return new PreferenceHostNameProvider(context);
  }
}

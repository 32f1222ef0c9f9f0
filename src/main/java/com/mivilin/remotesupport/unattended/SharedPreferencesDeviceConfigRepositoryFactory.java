package com.mivilin.remotesupport.unattended;

import android.content.Context;

import i.b.e_2;

import k.a.a;

public final class SharedPreferencesDeviceConfigRepositoryFactory implements e_2<SharedPreferencesDeviceConfigRepository> {
  private final a<Context> contextProvider;

  public SharedPreferencesDeviceConfigRepositoryFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesDeviceConfigRepository a() {
    // Every call builds a separate repository from the context obtained then. Nothing here shares
    // one instance between calls.
    return newInstance(contextProvider.a());
  }

  public static SharedPreferencesDeviceConfigRepositoryFactory create(
      a<Context> contextProvider) {
    return new SharedPreferencesDeviceConfigRepositoryFactory(contextProvider);
  }

  public static SharedPreferencesDeviceConfigRepository newInstance(Context context) {
    return new SharedPreferencesDeviceConfigRepository(context);
  }
}

/*
 * Dagger factory for SharedPreferencesDeviceConfigRepository, whose only input is an Android
 * Context. get() pulls the context from its provider and calls newInstance, so each call builds a
 * separate repository object. Whether those objects share state is up to the repository class, not
 * this factory.
 */
package com.mivilin.remotesupport.unattended;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesDeviceConfigRepositoryFactory implements Factory<SharedPreferencesDeviceConfigRepository> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesDeviceConfigRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesDeviceConfigRepository get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesDeviceConfigRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesDeviceConfigRepositoryFactory(contextProvider);
  }

  public static SharedPreferencesDeviceConfigRepository newInstance(Context context) {
    return new SharedPreferencesDeviceConfigRepository(context);
  }
}

/*
 * Dagger factory for PlatformKeyRetriever: create() or the constructor stores a package manager
 * provider and a shared preferences provider, and get() resolves both and hands them to provide(),
 * which constructs the retriever. Because get() calls the providers on every invocation, each call
 * gives a new retriever, and whether retrievers share one package manager or preferences object
 * depends on the providers passed in.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PlatformKeyRetriever from the package manager and shared preferences providers. Neither
 * is read until get() runs.
 */
public final class PlatformKeyRetrieverFactory implements Factory<PlatformKeyRetriever> {
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public PlatformKeyRetrieverFactory(Provider<PackageManager> packageManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static PlatformKeyRetrieverFactory create(Provider<PackageManager> packageManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PlatformKeyRetrieverFactory(packageManagerProvider, preferencesProvider);
  }

  public static PlatformKeyRetriever provide(PackageManager packageManager,
      SharedPreferences preferences) {
    return new PlatformKeyRetriever(packageManager, preferences);
  }

  @Override
  public PlatformKeyRetriever get() {
    return provide(packageManagerProvider.get(), preferencesProvider.get());
  }
}

package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import i.b.e_2;

import k.a.a;

/**
 * Builds PlatformKeyRetriever from the package manager and shared preferences providers. Neither
 * is read until a() runs.
 */
public final class AddonPreferencesFactory implements e_2<PlatformKeyRetriever> {
  private final a<PackageManager> packageManagerProvider;

  private final a<SharedPreferences> preferencesProvider;

  public AddonPreferencesFactory(a<PackageManager> packageManagerProvider,
      a<SharedPreferences> preferencesProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static AddonPreferencesFactory create(a<PackageManager> packageManagerProvider,
      a<SharedPreferences> preferencesProvider) {
    return new AddonPreferencesFactory(packageManagerProvider, preferencesProvider);
  }

  /**
   * Always constructs a new retriever, with the package manager passed before the preferences.
   */
  public static PlatformKeyRetriever provide(PackageManager packageManager,
      SharedPreferences preferences) {
    return new PlatformKeyRetriever(packageManager, preferences);
  }

  @Override
  public PlatformKeyRetriever a() {
    return provide(packageManagerProvider.a(), preferencesProvider.a());
  }
}

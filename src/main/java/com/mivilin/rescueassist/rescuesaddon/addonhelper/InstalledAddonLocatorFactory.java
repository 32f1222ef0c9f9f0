package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds InstalledAddonLocator from the package manager and tracker providers. Both are read only
 * when get() is called.
 */
public final class InstalledAddonLocatorFactory implements Factory<InstalledAddonLocator> {
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<EventTracker> trackerProvider;

  public InstalledAddonLocatorFactory(Provider<PackageManager> packageManagerProvider,
      Provider<EventTracker> trackerProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static InstalledAddonLocatorFactory create(Provider<PackageManager> packageManagerProvider,
      Provider<EventTracker> trackerProvider) {
    return new InstalledAddonLocatorFactory(packageManagerProvider, trackerProvider);
  }

  /**
   * Creates a new locator on each call, with the package manager passed first and the tracker
   * second.
   */
  public static InstalledAddonLocator provide(PackageManager packageManager, EventTracker tracker) {
    return new InstalledAddonLocator(packageManager, tracker);
  }

  @Override
  public InstalledAddonLocator get() {
    return provide(packageManagerProvider.get(), trackerProvider.get());
  }
}

package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds InstalledAddonLocator from the package manager and clock providers. Both are read only
 * when get() is called.
 */
public final class AddonPackageFactory implements Factory<InstalledAddonLocator> {
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<EventTracker> clockProvider;

  public AddonPackageFactory(Provider<PackageManager> packageManagerProvider,
      Provider<EventTracker> clockProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.clockProvider = clockProvider;
  }

  public static AddonPackageFactory create(Provider<PackageManager> packageManagerProvider,
      Provider<EventTracker> clockProvider) {
    return new AddonPackageFactory(packageManagerProvider, clockProvider);
  }

  /**
   * Creates a new locator on each call, with the package manager passed first and the clock
   * second.
   */
  public static InstalledAddonLocator provide(PackageManager packageManager, EventTracker clock) {
    return new InstalledAddonLocator(packageManager, clock);
  }

  @Override
  public InstalledAddonLocator get() {
    return provide(packageManagerProvider.get(), clockProvider.get());
  }
}

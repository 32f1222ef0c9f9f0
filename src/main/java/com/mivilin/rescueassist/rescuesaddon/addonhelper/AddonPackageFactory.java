package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import android.content.pm.PackageManager;

import i.b.e_2;

import k.a.a;

import analytics.tracking.EventTracker;

/**
 * Builds InstalledAddonLocator from the package manager and clock providers. Both are read only
 * when a() is called.
 */
public final class AddonPackageFactory implements e_2<InstalledAddonLocator> {
  private final a<PackageManager> packageManagerProvider;

  private final a<EventTracker> clockProvider;

  public AddonPackageFactory(a<PackageManager> packageManagerProvider,
      a<EventTracker> clockProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.clockProvider = clockProvider;
  }

  public static AddonPackageFactory create(a<PackageManager> packageManagerProvider,
      a<EventTracker> clockProvider) {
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
  public InstalledAddonLocator a() {
    return provide(packageManagerProvider.a(), clockProvider.a());
  }
}

package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import android.content.Context;
import android.content.pm.PackageManager;

import i.b.e_2;

import k.a.a;

import analytics.tracking.EventTracker;

/**
 * Builds GooglePlayAddonInstaller from the context, package manager and clock providers. Each
 * provider is read only when a() is called.
 */
public final class AddonContextFactory implements e_2<GooglePlayAddonInstaller> {
  private final a<Context> contextProvider;

  private final a<PackageManager> packageManagerProvider;

  private final a<EventTracker> clockProvider;

  public AddonContextFactory(a<Context> contextProvider,
      a<PackageManager> packageManagerProvider, a<EventTracker> clockProvider) {
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.clockProvider = clockProvider;
  }

  public static AddonContextFactory create(a<Context> contextProvider,
      a<PackageManager> packageManagerProvider, a<EventTracker> clockProvider) {
    return new AddonContextFactory(contextProvider, packageManagerProvider, clockProvider);
  }

  /**
   * Always constructs a new installer. The argument order must match the GooglePlayAddonInstaller
   * constructor.
   */
  public static GooglePlayAddonInstaller provide(Context context, PackageManager packageManager,
      EventTracker clock) {
    return new GooglePlayAddonInstaller(context, packageManager, clock);
  }

  @Override
  public GooglePlayAddonInstaller a() {
    return provide(contextProvider.a(), packageManagerProvider.a(), clockProvider.a());
  }
}

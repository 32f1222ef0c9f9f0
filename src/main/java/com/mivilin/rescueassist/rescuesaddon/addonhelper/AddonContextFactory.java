package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds GooglePlayAddonInstaller from the context, package manager and clock providers. Each
 * provider is read only when get() is called.
 */
public final class AddonContextFactory implements Factory<GooglePlayAddonInstaller> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<EventTracker> clockProvider;

  public AddonContextFactory(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider, Provider<EventTracker> clockProvider) {
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.clockProvider = clockProvider;
  }

  public static AddonContextFactory create(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider, Provider<EventTracker> clockProvider) {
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
  public GooglePlayAddonInstaller get() {
    return provide(contextProvider.get(), packageManagerProvider.get(), clockProvider.get());
  }
}

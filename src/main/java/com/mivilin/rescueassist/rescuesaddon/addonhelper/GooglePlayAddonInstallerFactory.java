/*
 * The constructor and create() store three providers. get() reads them and hands the context,
 * package manager and tracker to provide(). Nothing is cached, so each get() returns a separate
 * installer.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds GooglePlayAddonInstaller from the context, package manager and tracker providers. Each
 * provider is read only when get() is called.
 */
public final class GooglePlayAddonInstallerFactory implements Factory<GooglePlayAddonInstaller> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<EventTracker> trackerProvider;

  /**
   * Stores the references only; no provider is called here.
   */
  public GooglePlayAddonInstallerFactory(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider, Provider<EventTracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Equivalent to the constructor; it offers a static entry point that takes the same three
   * providers.
   */
  public static GooglePlayAddonInstallerFactory create(Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider, Provider<EventTracker> trackerProvider) {
    return new GooglePlayAddonInstallerFactory(contextProvider, packageManagerProvider, trackerProvider);
  }

  /**
   * Always constructs a new installer. The argument order must match the GooglePlayAddonInstaller
   * constructor.
   */
  public static GooglePlayAddonInstaller provide(Context context, PackageManager packageManager,
      EventTracker tracker) {
    return new GooglePlayAddonInstaller(context, packageManager, tracker);
  }

  @Override
  public GooglePlayAddonInstaller get() {
    // Arguments are evaluated left to right, so on each call the context is obtained first and the
    // tracker last.
    return provide(contextProvider.get(), packageManagerProvider.get(), trackerProvider.get());
  }
}

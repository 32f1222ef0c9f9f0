package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out an InstalledAddonLocator under the AddonLocator type.
 */
public final class AddonServiceFactory implements Factory<AddonLocator> {
  private final AddonModule registrar;

  private final Provider<InstalledAddonLocator> addonProvider;

  public AddonServiceFactory(AddonModule registrar, Provider<InstalledAddonLocator> addonProvider) {
    this.registrar = registrar;
    this.addonProvider = addonProvider;
  }

  public static AddonServiceFactory create(AddonModule registrar,
      Provider<InstalledAddonLocator> addonProvider) {
    return new AddonServiceFactory(registrar, addonProvider);
  }

  /**
   * Returns the same instance it was given, cast to AddonLocator. Before that,
   * registrar.asInstalledLocator and checkNotNull are called on it.
   */
  public static AddonLocator provide(AddonModule registrar, InstalledAddonLocator addon) {
    registrar.asInstalledLocator(addon);
    Preconditions.checkNotNull(addon);
    return (AddonLocator) addon;
  }

  @Override
  public AddonLocator get() {
    return provide(registrar, addonProvider.get());
  }
}

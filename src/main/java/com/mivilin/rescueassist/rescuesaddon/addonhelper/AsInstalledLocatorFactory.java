package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out an InstalledAddonLocator under the AddonLocator type.
 */
public final class AsInstalledLocatorFactory implements Factory<AddonLocator> {
  private final AddonModule module;

  private final Provider<InstalledAddonLocator> locatorProvider;

  public AsInstalledLocatorFactory(AddonModule module, Provider<InstalledAddonLocator> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  public static AsInstalledLocatorFactory create(AddonModule module,
      Provider<InstalledAddonLocator> locatorProvider) {
    return new AsInstalledLocatorFactory(module, locatorProvider);
  }

  /**
   * Returns the same instance it was given as the AddonLocator it is. Before that,
   * module.asInstalledLocator and checkNotNull are called on it.
   */
  public static AddonLocator provide(AddonModule module, InstalledAddonLocator locator) {
    module.asInstalledLocator(locator);
    Preconditions.checkNotNull(locator);
    return locator;
  }

  @Override
  public AddonLocator get() {
    return provide(module, locatorProvider.get());
  }
}

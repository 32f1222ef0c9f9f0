package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a SignatureMatchingAddonLocator under the AddonLocator type.
 */
public final class AsLocatorFactory implements Factory<AddonLocator> {
  private final AddonModule module;

  private final Provider<SignatureMatchingAddonLocator> locatorProvider;

  public AsLocatorFactory(AddonModule module, Provider<SignatureMatchingAddonLocator> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  public static AsLocatorFactory create(AddonModule module,
      Provider<SignatureMatchingAddonLocator> locatorProvider) {
    return new AsLocatorFactory(module, locatorProvider);
  }

  /**
   * Returns the very instance it received as the AddonLocator it is. Before that, module.asLocator
   * and checkNotNull are called on it.
   */
  public static AddonLocator provide(AddonModule module, SignatureMatchingAddonLocator locator) {
    module.asLocator(locator);
    Preconditions.checkNotNull(locator);
    return locator;
  }

  @Override
  public AddonLocator get() {
    return provide(module, locatorProvider.get());
  }
}

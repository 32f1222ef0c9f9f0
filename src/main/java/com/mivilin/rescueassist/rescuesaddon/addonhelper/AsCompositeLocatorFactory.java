package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a CompositeAddonLocator under the AddonLocator type.
 */
public final class AsCompositeLocatorFactory implements Factory<AddonLocator> {
  private final AddonModule module;

  private final Provider<CompositeAddonLocator> compositeProvider;

  public AsCompositeLocatorFactory(AddonModule module, Provider<CompositeAddonLocator> compositeProvider) {
    this.module = module;
    this.compositeProvider = compositeProvider;
  }

  public static AsCompositeLocatorFactory create(AddonModule module,
      Provider<CompositeAddonLocator> compositeProvider) {
    return new AsCompositeLocatorFactory(module, compositeProvider);
  }

  /**
   * Returns the given composite itself as the AddonLocator it is. Before that,
   * module.asCompositeLocator and checkNotNull are called on it.
   */
  public static AddonLocator provide(AddonModule module, CompositeAddonLocator composite) {
    module.asCompositeLocator(composite);
    Preconditions.checkNotNull(composite);
    return composite;
  }

  @Override
  public AddonLocator get() {
    return provide(module, compositeProvider.get());
  }
}

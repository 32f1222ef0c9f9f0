package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a CompositeAddonLocator under the AddonLocator type.
 */
public final class AddonReceiverFactory implements Factory<AddonLocator> {
  private final AddonModule registrar;

  private final Provider<CompositeAddonLocator> addonProvider;

  public AddonReceiverFactory(AddonModule registrar, Provider<CompositeAddonLocator> addonProvider) {
    this.registrar = registrar;
    this.addonProvider = addonProvider;
  }

  public static AddonReceiverFactory create(AddonModule registrar,
      Provider<CompositeAddonLocator> addonProvider) {
    return new AddonReceiverFactory(registrar, addonProvider);
  }

  /**
   * Returns the given composite itself, cast to AddonLocator. Before that,
   * registrar.asCompositeLocator and checkNotNull are called on it.
   */
  public static AddonLocator provide(AddonModule registrar, CompositeAddonLocator addon) {
    registrar.asCompositeLocator(addon);
    Preconditions.checkNotNull(addon);
    return (AddonLocator) addon;
  }

  @Override
  public AddonLocator get() {
    return provide(registrar, addonProvider.get());
  }
}

package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a SignatureMatchingAddonLocator under the AddonLocator type.
 */
public final class AddonRegistrationFactory implements Factory<AddonLocator> {
  private final AddonModule registrar;

  private final Provider<SignatureMatchingAddonLocator> addonProvider;

  public AddonRegistrationFactory(AddonModule registrar, Provider<SignatureMatchingAddonLocator> addonProvider) {
    this.registrar = registrar;
    this.addonProvider = addonProvider;
  }

  public static AddonRegistrationFactory create(AddonModule registrar,
      Provider<SignatureMatchingAddonLocator> addonProvider) {
    return new AddonRegistrationFactory(registrar, addonProvider);
  }

  /**
   * Returns the very instance it received, cast to AddonLocator. Before that, registrar.asLocator
   * and checkNotNull are called on it.
   */
  public static AddonLocator provide(AddonModule registrar, SignatureMatchingAddonLocator addon) {
    registrar.asLocator(addon);
    Preconditions.checkNotNull(addon);
    return (AddonLocator) addon;
  }

  @Override
  public AddonLocator get() {
    return provide(registrar, addonProvider.get());
  }
}

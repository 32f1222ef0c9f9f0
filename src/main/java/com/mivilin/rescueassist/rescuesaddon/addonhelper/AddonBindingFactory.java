package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a GooglePlayAddonInstaller under the AddonInstaller type.
 */
public final class AddonBindingFactory implements Factory<AddonInstaller> {
  private final AddonModule registrar;

  private final Provider<GooglePlayAddonInstaller> addonProvider;

  public AddonBindingFactory(AddonModule registrar,
      Provider<GooglePlayAddonInstaller> addonProvider) {
    this.registrar = registrar;
    this.addonProvider = addonProvider;
  }

  public static AddonBindingFactory create(AddonModule registrar,
      Provider<GooglePlayAddonInstaller> addonProvider) {
    return new AddonBindingFactory(registrar, addonProvider);
  }

  /**
   * Returns the same instance it was given, cast to AddonInstaller. Before that,
   * registrar.asInstaller and checkNotNull are called on it.
   */
  public static AddonInstaller provide(AddonModule registrar, GooglePlayAddonInstaller addon) {
    registrar.asInstaller(addon);
    Preconditions.checkNotNull(addon);
    return (AddonInstaller) addon;
  }

  @Override
  public AddonInstaller get() {
    return provide(registrar, addonProvider.get());
  }
}

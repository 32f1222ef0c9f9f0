package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import i.b.i_2;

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
   * registrar.asInstaller and i_2.e are called on it.
   */
  public static AddonInstaller provide(AddonModule registrar, GooglePlayAddonInstaller addon) {
    registrar.asInstaller(addon);
    i_2.e(addon);
    return (AddonInstaller) addon;
  }

  @Override
  public AddonInstaller get() {
    return provide(registrar, addonProvider.get());
  }
}

package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a GooglePlayAddonInstaller under the AddonInstaller type.
 */
public final class AsInstallerFactory implements Factory<AddonInstaller> {
  private final AddonModule module;

  private final Provider<GooglePlayAddonInstaller> installerProvider;

  public AsInstallerFactory(AddonModule module,
      Provider<GooglePlayAddonInstaller> installerProvider) {
    this.module = module;
    this.installerProvider = installerProvider;
  }

  public static AsInstallerFactory create(AddonModule module,
      Provider<GooglePlayAddonInstaller> installerProvider) {
    return new AsInstallerFactory(module, installerProvider);
  }

  /**
   * Returns the same instance it was given as the AddonInstaller it is. Before that,
   * module.asInstaller and checkNotNull are called on it.
   */
  public static AddonInstaller provide(AddonModule module, GooglePlayAddonInstaller installer) {
    module.asInstaller(installer);
    Preconditions.checkNotNull(installer);
    return installer;
  }

  @Override
  public AddonInstaller get() {
    return provide(module, installerProvider.get());
  }
}

package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a PlatformKeyRetriever under the SystemKeyRetriever type.
 */
public final class AddonInitFactory implements Factory<SystemKeyRetriever> {
  private final AddonModule registrar;

  private final Provider<PlatformKeyRetriever> addonProvider;

  public AddonInitFactory(AddonModule registrar, Provider<PlatformKeyRetriever> addonProvider) {
    this.registrar = registrar;
    this.addonProvider = addonProvider;
  }

  public static AddonInitFactory create(AddonModule registrar,
      Provider<PlatformKeyRetriever> addonProvider) {
    return new AddonInitFactory(registrar, addonProvider);
  }

  /**
   * Returns the same instance it received, cast to SystemKeyRetriever. Before that,
   * registrar.asSystemKeyRetriever and checkNotNull are called on it.
   */
  public static SystemKeyRetriever provide(AddonModule registrar, PlatformKeyRetriever addon) {
    registrar.asSystemKeyRetriever(addon);
    Preconditions.checkNotNull(addon);
    return (SystemKeyRetriever) addon;
  }

  @Override
  public SystemKeyRetriever get() {
    return provide(registrar, addonProvider.get());
  }
}

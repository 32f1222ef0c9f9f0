package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds SignatureMatchingAddonLocator from the key retriever, addon API and clock providers. None
 * of them is read before get() runs.
 */
public final class AddonManagerFactory implements Factory<SignatureMatchingAddonLocator> {
  private final Provider<SystemKeyRetriever> addonInitProvider;

  private final Provider<SupportedRescueAddonApi> apiProvider;

  private final Provider<EventTracker> clockProvider;

  public AddonManagerFactory(Provider<SystemKeyRetriever> addonInitProvider,
      Provider<SupportedRescueAddonApi> apiProvider, Provider<EventTracker> clockProvider) {
    this.addonInitProvider = addonInitProvider;
    this.apiProvider = apiProvider;
    this.clockProvider = clockProvider;
  }

  public static AddonManagerFactory create(Provider<SystemKeyRetriever> addonInitProvider,
      Provider<SupportedRescueAddonApi> apiProvider, Provider<EventTracker> clockProvider) {
    return new AddonManagerFactory(addonInitProvider, apiProvider, clockProvider);
  }

  /**
   * Creates a new locator every time. The arguments follow the constructor order: key retriever,
   * API, then clock.
   */
  public static SignatureMatchingAddonLocator provide(SystemKeyRetriever addonInit,
      SupportedRescueAddonApi api, EventTracker clock) {
    return new SignatureMatchingAddonLocator(addonInit, api, clock);
  }

  @Override
  public SignatureMatchingAddonLocator get() {
    return provide(addonInitProvider.get(), apiProvider.get(), clockProvider.get());
  }
}

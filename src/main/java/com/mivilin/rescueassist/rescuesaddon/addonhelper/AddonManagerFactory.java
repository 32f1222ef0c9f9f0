package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import i.b.e_2;

import k.a.a;

import analytics.tracking.EventTracker;

/**
 * Builds SignatureMatchingAddonLocator from the key retriever, addon API and clock providers. None
 * of them is read before a() runs.
 */
public final class AddonManagerFactory implements e_2<SignatureMatchingAddonLocator> {
  private final a<SystemKeyRetriever> addonInitProvider;

  private final a<SupportedRescueAddonApi> apiProvider;

  private final a<EventTracker> clockProvider;

  public AddonManagerFactory(a<SystemKeyRetriever> addonInitProvider,
      a<SupportedRescueAddonApi> apiProvider, a<EventTracker> clockProvider) {
    this.addonInitProvider = addonInitProvider;
    this.apiProvider = apiProvider;
    this.clockProvider = clockProvider;
  }

  public static AddonManagerFactory create(a<SystemKeyRetriever> addonInitProvider,
      a<SupportedRescueAddonApi> apiProvider, a<EventTracker> clockProvider) {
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
  public SignatureMatchingAddonLocator a() {
    return provide(addonInitProvider.a(), apiProvider.a(), clockProvider.a());
  }
}

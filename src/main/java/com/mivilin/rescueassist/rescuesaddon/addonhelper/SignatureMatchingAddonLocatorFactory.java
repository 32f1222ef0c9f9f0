package com.mivilin.rescueassist.rescuesaddon.addonhelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds SignatureMatchingAddonLocator from the key retriever, addon API and tracker providers. None
 * of them is read before get() runs.
 */
public final class SignatureMatchingAddonLocatorFactory implements Factory<SignatureMatchingAddonLocator> {
  private final Provider<SystemKeyRetriever> systemKeyRetrieverProvider;

  private final Provider<SupportedRescueAddonApi> apiProvider;

  private final Provider<EventTracker> trackerProvider;

  public SignatureMatchingAddonLocatorFactory(Provider<SystemKeyRetriever> systemKeyRetrieverProvider,
      Provider<SupportedRescueAddonApi> apiProvider, Provider<EventTracker> trackerProvider) {
    this.systemKeyRetrieverProvider = systemKeyRetrieverProvider;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
  }

  public static SignatureMatchingAddonLocatorFactory create(Provider<SystemKeyRetriever> systemKeyRetrieverProvider,
      Provider<SupportedRescueAddonApi> apiProvider, Provider<EventTracker> trackerProvider) {
    return new SignatureMatchingAddonLocatorFactory(systemKeyRetrieverProvider, apiProvider, trackerProvider);
  }

  /**
   * Creates a new locator every time. The arguments follow the constructor order: key retriever,
   * API, then tracker.
   */
  public static SignatureMatchingAddonLocator provide(SystemKeyRetriever systemKeyRetriever,
      SupportedRescueAddonApi api, EventTracker tracker) {
    return new SignatureMatchingAddonLocator(systemKeyRetriever, api, tracker);
  }

  @Override
  public SignatureMatchingAddonLocator get() {
    return provide(systemKeyRetrieverProvider.get(), apiProvider.get(), trackerProvider.get());
  }
}

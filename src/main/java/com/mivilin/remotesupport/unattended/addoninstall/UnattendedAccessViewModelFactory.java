/*
 * create() and the constructor only store the two providers. get() reads both and passes the
 * values to the static provide(), which calls the UnattendedAccessViewModel constructor with them
 * in the same order.
 */
package com.mivilin.remotesupport.unattended.addoninstall;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds UnattendedAccessViewModel from the requirement and tracker providers. Neither provider is
 * read until get() runs.
 */
public final class UnattendedAccessViewModelFactory implements Factory<UnattendedAccessViewModel> {
  private final Provider<UnattendedAccessRequirement> unattendedAccessRequirementProvider;

  private final Provider<EventTracker> trackerProvider;

  public UnattendedAccessViewModelFactory(Provider<UnattendedAccessRequirement> unattendedAccessRequirementProvider,
      Provider<EventTracker> trackerProvider) {
    this.unattendedAccessRequirementProvider = unattendedAccessRequirementProvider;
    this.trackerProvider = trackerProvider;
  }

  public static UnattendedAccessViewModelFactory create(Provider<UnattendedAccessRequirement> unattendedAccessRequirementProvider,
      Provider<EventTracker> trackerProvider) {
    return new UnattendedAccessViewModelFactory(unattendedAccessRequirementProvider, trackerProvider);
  }

  /**
   * Takes ready values, so a view model can be built without any provider.
   */
  public static UnattendedAccessViewModel provide(UnattendedAccessRequirement unattendedAccessRequirement,
      EventTracker tracker) {
    return new UnattendedAccessViewModel(unattendedAccessRequirement, tracker);
  }

  /**
   * Every call returns a new view model built from fresh provider lookups.
   */
  @Override
  public UnattendedAccessViewModel get() {
    // Java evaluates arguments left to right, so the requirement is obtained before the tracker on
    // every call.
    return provide(unattendedAccessRequirementProvider.get(), trackerProvider.get());
  }
}

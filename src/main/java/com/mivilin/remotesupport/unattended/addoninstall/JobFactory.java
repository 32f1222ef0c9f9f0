package com.mivilin.remotesupport.unattended.addoninstall;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds UnattendedAccessViewModel from the requirement and clock providers. Neither provider is
 * read until get() runs.
 */
public final class JobFactory implements Factory<UnattendedAccessViewModel> {
  private final Provider<UnattendedAccessRequirement> unattendedAccessRequirementProvider;

  private final Provider<EventTracker> clockProvider;

  public JobFactory(Provider<UnattendedAccessRequirement> unattendedAccessRequirementProvider,
      Provider<EventTracker> clockProvider) {
    this.unattendedAccessRequirementProvider = unattendedAccessRequirementProvider;
    this.clockProvider = clockProvider;
  }

  public static JobFactory create(Provider<UnattendedAccessRequirement> unattendedAccessRequirementProvider,
      Provider<EventTracker> clockProvider) {
    return new JobFactory(unattendedAccessRequirementProvider, clockProvider);
  }

  public static UnattendedAccessViewModel provide(UnattendedAccessRequirement unattendedAccessRequirement,
      EventTracker clock) {
    return new UnattendedAccessViewModel(unattendedAccessRequirement, clock);
  }

  /**
   * Every call returns a new view model built from fresh provider lookups.
   */
  @Override
  public UnattendedAccessViewModel get() {
    return provide(unattendedAccessRequirementProvider.get(), clockProvider.get());
  }
}

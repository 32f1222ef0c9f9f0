package com.mivilin.remotesupport.unattended.addoninstall;

import i.b.e_2;

import k.a.a;

import analytics.tracking.EventTracker;

/**
 * Builds UnattendedAccessViewModel from the requirement and clock providers. Neither provider is
 * read until a() runs.
 */
public final class JobFactory implements e_2<UnattendedAccessViewModel> {
  private final a<UnattendedAccessRequirement> unattendedAccessRequirementProvider;

  private final a<EventTracker> clockProvider;

  public JobFactory(a<UnattendedAccessRequirement> unattendedAccessRequirementProvider,
      a<EventTracker> clockProvider) {
    this.unattendedAccessRequirementProvider = unattendedAccessRequirementProvider;
    this.clockProvider = clockProvider;
  }

  public static JobFactory create(a<UnattendedAccessRequirement> unattendedAccessRequirementProvider,
      a<EventTracker> clockProvider) {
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
  public UnattendedAccessViewModel a() {
    return provide(unattendedAccessRequirementProvider.a(), clockProvider.a());
  }
}

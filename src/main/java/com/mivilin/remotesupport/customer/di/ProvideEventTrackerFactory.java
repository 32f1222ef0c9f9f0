/*
 * Produces the EventTracker on demand: get() asks the TraitTracker provider for a value and passes
 * it to AppModule.bindEventTracker through the static proxy. The module and provider are fixed at
 * construction and shared by every get() call, and no result is stored.
 */
package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.analytics.TraitTracker;

import analytics.tracking.EventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the EventTracker from a TraitTracker through bindEventTracker. This completes the
 * chain MobileTracker, then TraitTracker, then EventTracker.
 */
public final class ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final AppModule module;

  private final Provider<TraitTracker> traitTrackerProvider;

  public ProvideEventTrackerFactory(AppModule module, Provider<TraitTracker> traitTrackerProvider) {
    this.module = module;
    this.traitTrackerProvider = traitTrackerProvider;
  }

  @Override
  public EventTracker get() {
    return proxyProvideEventTracker(module, traitTrackerProvider.get());
  }

  public static ProvideEventTrackerFactory create(AppModule module,
      Provider<TraitTracker> traitTrackerProvider) {
    return new ProvideEventTrackerFactory(module, traitTrackerProvider);
  }

  /**
   * Preconditions.checkNotNull turns a null from bindEventTracker into a NullPointerException
   * instead of handing null to the caller.
   */
  public static EventTracker proxyProvideEventTracker(AppModule instance,
      TraitTracker traitTracker) {
    return Preconditions.checkNotNull(instance.bindEventTracker(traitTracker));
  }
}

/*
 * Supplies an UnattendedRequirementFactory.KnoxSdkInstallRequirement by calling
 * createKnoxRequirement on a held requirement factory. A configuration object, an event tracker,
 * the Application and a Context are taken from providers at each get(). They are passed, with the
 * requirement factory, to newInstance, which makes the delegating call.
 */
package com.mivilin.remotesupport.unattended;

import android.app.Application;
import android.content.Context;

import com.mivilin.remotesupport.customer.Config;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

public final class KnoxSdkInstallRequirementFactory implements Factory<UnattendedRequirementFactory.KnoxSdkInstallRequirement> {
  /**
   * Held directly rather than through a holder, so every get() call goes to this same requirement
   * factory.
   */
  private final UnattendedRequirementFactory requirementFactory;

  private final Provider<Config> configProvider;

  private final Provider<EventTracker> trackerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Context> contextProvider;

  public KnoxSdkInstallRequirementFactory(UnattendedRequirementFactory requirementFactory,
      Provider<Config> configProvider, Provider<EventTracker> trackerProvider,
      Provider<Application> applicationProvider, Provider<Context> contextProvider) {
    this.requirementFactory = requirementFactory;
    this.configProvider = configProvider;
    this.trackerProvider = trackerProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnattendedRequirementFactory.KnoxSdkInstallRequirement get() {
    // Resolution order is config, tracker, application, context. The Application and the Context
    // are obtained separately, and their providers may hand back the same underlying object or
    // different ones.
    return newInstance(requirementFactory, configProvider.get(), trackerProvider.get(), applicationProvider.get(), contextProvider.get());
  }

  public static KnoxSdkInstallRequirementFactory create(
      UnattendedRequirementFactory requirementFactory, Provider<Config> configProvider,
      Provider<EventTracker> trackerProvider, Provider<Application> applicationProvider,
      Provider<Context> contextProvider) {
    return new KnoxSdkInstallRequirementFactory(requirementFactory, configProvider, trackerProvider, applicationProvider, contextProvider);
  }

  public static UnattendedRequirementFactory.KnoxSdkInstallRequirement newInstance(UnattendedRequirementFactory requirementFactory, Config config,
      EventTracker tracker, Application application, Context context) {
    // Nothing here validates or wraps the result. A null requirementFactory throws
    // NullPointerException at this call.
    return requirementFactory.createKnoxRequirement(config, tracker, application, context);
  }
}

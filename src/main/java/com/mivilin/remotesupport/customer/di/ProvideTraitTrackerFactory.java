package com.mivilin.remotesupport.customer.di;

import com.mivilin.remotesupport.customer.analytics.MobileTracker;
import com.mivilin.remotesupport.customer.analytics.TraitTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Turns a MobileTracker into a TraitTracker through AppModule.bindTraitTracker.
 * ProvideEventTrackerFactory then takes a TraitTracker as its input.
 */
public final class ProvideTraitTrackerFactory implements Factory<TraitTracker> {
  private final AppModule module;

  private final Provider<MobileTracker> mobileTrackerProvider;

  public ProvideTraitTrackerFactory(AppModule module,
      Provider<MobileTracker> mobileTrackerProvider) {
    this.module = module;
    this.mobileTrackerProvider = mobileTrackerProvider;
  }

  /**
   * The MobileTracker is fetched again and bindTraitTracker is called again on every call.
   */
  @Override
  public TraitTracker get() {
    return proxyProvideTraitTracker(module, mobileTrackerProvider.get());
  }

  public static ProvideTraitTrackerFactory create(AppModule module,
      Provider<MobileTracker> mobileTrackerProvider) {
    return new ProvideTraitTrackerFactory(module, mobileTrackerProvider);
  }

  public static TraitTracker proxyProvideTraitTracker(AppModule instance,
      MobileTracker mobileTracker) {
    return Preconditions.checkNotNull(instance.bindTraitTracker(mobileTracker));
  }
}

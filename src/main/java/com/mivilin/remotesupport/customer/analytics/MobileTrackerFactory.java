/*
 * Dagger factory that turns an Android Context into a MobileTracker. create and the constructor
 * only store the context provider, and newInstance is the one place the MobileTracker constructor
 * is called.
 */
package com.mivilin.remotesupport.customer.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileTrackerFactory implements Factory<MobileTracker> {
  private final Provider<Context> contextProvider;

  public MobileTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileTracker get() {
    // The context is obtained on each call, so every get() builds a separate MobileTracker.
    return newInstance(contextProvider.get());
  }

  public static MobileTrackerFactory create(Provider<Context> contextProvider) {
    return new MobileTrackerFactory(contextProvider);
  }

  /**
   * Callable without Dagger when a Context is already at hand.
   */
  public static MobileTracker newInstance(Context context) {
    return new MobileTracker(context);
  }
}

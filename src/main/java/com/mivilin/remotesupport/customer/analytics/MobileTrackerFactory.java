package com.mivilin.remotesupport.customer.analytics;

import android.content.Context;

import i.b.e_2;

import k.a.a;

public final class MobileTrackerFactory implements e_2<MobileTracker> {
  private final a<Context> contextProvider;

  public MobileTrackerFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileTracker a() {
    // The context is obtained on each call, so every a() builds a separate MobileTracker.
    return newInstance(contextProvider.a());
  }

  public static MobileTrackerFactory create(a<Context> contextProvider) {
    return new MobileTrackerFactory(contextProvider);
  }

  public static MobileTracker newInstance(Context context) {
    return new MobileTracker(context);
  }
}

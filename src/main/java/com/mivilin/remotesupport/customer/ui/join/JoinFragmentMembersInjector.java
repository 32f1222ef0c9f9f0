/*
 * Dagger calls these static setters to fill a JoinFragment's view model factory and tracker
 * fields. Each stores its argument as given, null included.
 */
package com.mivilin.remotesupport.customer.ui.join;

import androidx.lifecycle.ViewModelProvider;

import analytics.tracking.EventTracker;

public final class JoinFragmentMembersInjector {
  public static void injectViewModelFactory(JoinFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(JoinFragment instance, EventTracker tracker) {
    instance.tracker = tracker;
  }
}

/*
 * Dagger setters that store a view model factory and an event tracker on an
 * EndSessionDialogFragment. Each is a plain field write with no null check and no order between
 * them.
 */
package com.mivilin.remotesupport.customer.ui.session;

import androidx.lifecycle.ViewModelProvider;

import analytics.tracking.EventTracker;

public final class EndSessionDialogFragmentMembersInjector {
  public static void injectViewModelFactory(EndSessionDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(EndSessionDialogFragment instance, EventTracker tracker) {
    instance.tracker = tracker;
  }
}

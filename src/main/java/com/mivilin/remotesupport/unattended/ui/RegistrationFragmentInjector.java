/*
 * Assigns an event tracker and a view model factory straight into the fields of an
 * UnattendedRegistrationFragment, one static method per field, with no checks.
 */
package com.mivilin.remotesupport.unattended.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.tracking.EventTracker;

public final class RegistrationFragmentInjector {
  public static void injectTracker(UnattendedRegistrationFragment unattendedRegistrationFragment,
      EventTracker tracker) {
    unattendedRegistrationFragment.tracker = tracker;
  }

  public static void injectViewModelFactory(UnattendedRegistrationFragment unattendedRegistrationFragment,
      ViewModelProvider.Factory viewModelFactory) {
    unattendedRegistrationFragment.viewModelFactory = viewModelFactory;
  }
}

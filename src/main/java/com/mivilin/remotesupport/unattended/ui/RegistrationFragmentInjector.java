package com.mivilin.remotesupport.unattended.ui;

import androidx.lifecycle.z;

import analytics.tracking.EventTracker;

/**
 * Writes directly into UnattendedRegistrationFragment fields, which must remain package-visible.
 * Arguments are stored unchecked.
 */
public final class RegistrationFragmentInjector {
  public static void injectClock(UnattendedRegistrationFragment unattendedRegistrationFragment,
      EventTracker clock) {
    unattendedRegistrationFragment.tracker = clock;
  }

  public static void injectViewModelFactory(UnattendedRegistrationFragment unattendedRegistrationFragment,
      z.b viewModelFactory) {
    unattendedRegistrationFragment.viewModelFactory = viewModelFactory;
  }
}

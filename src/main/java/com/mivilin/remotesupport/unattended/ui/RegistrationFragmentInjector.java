package com.mivilin.remotesupport.unattended.ui;

import androidx.lifecycle.z;

import p.h.c;

/**
 * Writes directly into UnattendedRegistrationFragment fields, which must remain package-visible.
 * Arguments are stored unchecked.
 */
public final class RegistrationFragmentInjector {
  public static void injectClock(UnattendedRegistrationFragment unattendedRegistrationFragment,
      c clock) {
    unattendedRegistrationFragment.clock = clock;
  }

  public static void injectViewModelFactory(UnattendedRegistrationFragment unattendedRegistrationFragment,
      z.b viewModelFactory) {
    unattendedRegistrationFragment.viewModelFactory = viewModelFactory;
  }
}

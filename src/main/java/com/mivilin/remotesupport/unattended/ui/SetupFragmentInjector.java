package com.mivilin.remotesupport.unattended.ui;

import androidx.lifecycle.z;

/**
 * Assigns the fragment's factory field directly, so that field must stay package-visible.
 */
public final class SetupFragmentInjector {
  public static void injectViewModelFactory(UnattendedSetupFragment unattendedSetupFragment,
      z.b viewModelFactory) {
    unattendedSetupFragment.viewModelFactory = viewModelFactory;
  }
}

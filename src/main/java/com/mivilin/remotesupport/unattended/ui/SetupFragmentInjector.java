/*
 * Sets the view model factory field of an UnattendedSetupFragment by direct assignment.
 */
package com.mivilin.remotesupport.unattended.ui;

import androidx.lifecycle.ViewModelProvider;

public final class SetupFragmentInjector {
  public static void injectViewModelFactory(UnattendedSetupFragment unattendedSetupFragment,
      ViewModelProvider.Factory viewModelFactory) {
    unattendedSetupFragment.viewModelFactory = viewModelFactory;
  }
}

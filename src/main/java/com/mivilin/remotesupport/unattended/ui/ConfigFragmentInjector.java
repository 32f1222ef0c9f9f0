/*
 * Writes the host name provider, event tracker and view model factory into the matching fields of
 * an UnattendedConfigFragment, one static method per field. Each method only assigns, so the
 * fragment sees the values as soon as the caller runs the method.
 */
package com.mivilin.remotesupport.unattended.ui;

import androidx.lifecycle.ViewModelProvider;

import com.mivilin.remotesupport.unattended.HostNameProvider;

import analytics.tracking.EventTracker;

public final class ConfigFragmentInjector {
  public static void injectHostNameProvider(UnattendedConfigFragment unattendedConfigFragment,
      HostNameProvider hostNameProvider) {
    unattendedConfigFragment.hostNameProvider = hostNameProvider;
  }

  public static void injectTracker(UnattendedConfigFragment unattendedConfigFragment, EventTracker tracker) {
    unattendedConfigFragment.tracker = tracker;
  }

  public static void injectViewModelFactory(UnattendedConfigFragment unattendedConfigFragment,
      ViewModelProvider.Factory viewModelFactory) {
    unattendedConfigFragment.viewModelFactory = viewModelFactory;
  }
}

/*
 * Single injection point for RouterFragment: writes the given ViewModelProvider.Factory straight
 * into its field, null included.
 */
package com.mivilin.remotesupport.customer.ui.router;

import androidx.lifecycle.ViewModelProvider;

public final class RouterFragmentMembersInjector {
  public static void injectViewModelFactory(RouterFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

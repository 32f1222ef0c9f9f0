package com.mivilin.remotesupport.customer.ui.router;

import androidx.lifecycle.z;

public final class RouterFragmentMembersInjector {
  /**
   * Overwrites any earlier value, and no null check is made here.
   */
  public static void injectViewModelFactory(RouterFragment instance, z.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

package com.mivilin.remotesupport.customer.ui.router;

import com.mivilin.remotesupport.customer.injection.LaunchState;

import i.b.e_2;

import k.a.a;

public final class RouterViewModelFactory implements e_2<RouterViewModel> {
  private final a<LaunchState> launchStateProvider;

  public RouterViewModelFactory(a<LaunchState> launchStateProvider) {
    this.launchStateProvider = launchStateProvider;
  }

  @Override
  public RouterViewModel a() {
    // The launch state is obtained when a() runs, not when this factory is constructed, and each
    // call builds a new RouterViewModel.
    return newInstance(launchStateProvider.a());
  }

  public static RouterViewModelFactory create(a<LaunchState> launchStateProvider) {
    return new RouterViewModelFactory(launchStateProvider);
  }

  public static RouterViewModel newInstance(LaunchState launchState) {
    return new RouterViewModel(launchState);
  }
}

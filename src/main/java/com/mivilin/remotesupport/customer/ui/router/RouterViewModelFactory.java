package com.mivilin.remotesupport.customer.ui.router;

import com.mivilin.remotesupport.customer.injection.LaunchState;

import i.b.e_2;

import javax.inject.Provider;

public final class RouterViewModelFactory implements e_2<RouterViewModel> {
  private final Provider<LaunchState> launchStateProvider;

  public RouterViewModelFactory(Provider<LaunchState> launchStateProvider) {
    this.launchStateProvider = launchStateProvider;
  }

  @Override
  public RouterViewModel a() {
    // The launch state is obtained when a() runs, not when this factory is constructed, and each
    // call builds a new RouterViewModel.
    return newInstance(launchStateProvider.get());
  }

  public static RouterViewModelFactory create(Provider<LaunchState> launchStateProvider) {
    return new RouterViewModelFactory(launchStateProvider);
  }

  public static RouterViewModel newInstance(LaunchState launchState) {
    return new RouterViewModel(launchState);
  }
}

package com.mivilin.remotesupport.customer.ui.router;

import com.mivilin.remotesupport.customer.injection.LaunchState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouterViewModelFactory implements Factory<RouterViewModel> {
  private final Provider<LaunchState> launchStateProvider;

  public RouterViewModelFactory(Provider<LaunchState> launchStateProvider) {
    this.launchStateProvider = launchStateProvider;
  }

  @Override
  public RouterViewModel get() {
    // The launch state is obtained when get() runs, not when this factory is constructed, and each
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

package com.mivilin.remotesupport.unattended.addoninstall;

import com.mivilin.remotesupport.unattended.UnattendedDeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds UnattendedRegisterViewModel from the device manager and tracker providers. Neither
 * provider is read until get() runs.
 */
public final class UnattendedRegisterViewModelFactory implements Factory<UnattendedRegisterViewModel> {
  private final Provider<UnattendedDeviceManager> deviceManagerProvider;

  private final Provider<EventTracker> trackerProvider;

  public UnattendedRegisterViewModelFactory(Provider<UnattendedDeviceManager> deviceManagerProvider,
      Provider<EventTracker> trackerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static UnattendedRegisterViewModelFactory create(Provider<UnattendedDeviceManager> deviceManagerProvider,
      Provider<EventTracker> trackerProvider) {
    return new UnattendedRegisterViewModelFactory(deviceManagerProvider, trackerProvider);
  }

  public static UnattendedRegisterViewModel provide(UnattendedDeviceManager deviceManager,
      EventTracker tracker) {
    return new UnattendedRegisterViewModel(deviceManager, tracker);
  }

  /**
   * Asks both providers again on each call and returns a new view model.
   */
  @Override
  public UnattendedRegisterViewModel get() {
    return provide(deviceManagerProvider.get(), trackerProvider.get());
  }
}

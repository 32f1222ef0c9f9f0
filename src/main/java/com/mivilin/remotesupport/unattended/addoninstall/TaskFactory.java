package com.mivilin.remotesupport.unattended.addoninstall;

import com.mivilin.remotesupport.unattended.UnattendedDeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.tracking.EventTracker;

/**
 * Builds UnattendedRegisterViewModel from the device manager and clock providers. Neither
 * provider is read until get() runs.
 */
public final class TaskFactory implements Factory<UnattendedRegisterViewModel> {
  private final Provider<UnattendedDeviceManager> deviceManagerProvider;

  private final Provider<EventTracker> clockProvider;

  public TaskFactory(Provider<UnattendedDeviceManager> deviceManagerProvider,
      Provider<EventTracker> clockProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.clockProvider = clockProvider;
  }

  public static TaskFactory create(Provider<UnattendedDeviceManager> deviceManagerProvider,
      Provider<EventTracker> clockProvider) {
    return new TaskFactory(deviceManagerProvider, clockProvider);
  }

  public static UnattendedRegisterViewModel provide(UnattendedDeviceManager deviceManager,
      EventTracker clock) {
    return new UnattendedRegisterViewModel(deviceManager, clock);
  }

  /**
   * Asks both providers again on each call and returns a new view model.
   */
  @Override
  public UnattendedRegisterViewModel get() {
    return provide(deviceManagerProvider.get(), clockProvider.get());
  }
}

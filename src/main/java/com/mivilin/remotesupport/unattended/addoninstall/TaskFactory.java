package com.mivilin.remotesupport.unattended.addoninstall;

import com.mivilin.remotesupport.unattended.UnattendedDeviceManager;

import i.b.e_2;

import k.a.a;

import analytics.tracking.EventTracker;

/**
 * Builds UnattendedRegisterViewModel from the device manager and clock providers. Neither
 * provider is read until a() runs.
 */
public final class TaskFactory implements e_2<UnattendedRegisterViewModel> {
  private final a<UnattendedDeviceManager> deviceManagerProvider;

  private final a<EventTracker> clockProvider;

  public TaskFactory(a<UnattendedDeviceManager> deviceManagerProvider,
      a<EventTracker> clockProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.clockProvider = clockProvider;
  }

  public static TaskFactory create(a<UnattendedDeviceManager> deviceManagerProvider,
      a<EventTracker> clockProvider) {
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
  public UnattendedRegisterViewModel a() {
    return provide(deviceManagerProvider.a(), clockProvider.a());
  }
}

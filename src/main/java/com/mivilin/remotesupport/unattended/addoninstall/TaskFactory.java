package com.mivilin.remotesupport.unattended.addoninstall;

import com.mivilin.remotesupport.unattended.UnattendedDeviceManager;

import i.b.e_2;

import k.a.a;

import p.h.c;

/**
 * Builds UnattendedRegistrationViewModel from the device manager and clock providers. Neither
 * provider is read until a() runs.
 */
public final class TaskFactory implements e_2<UnattendedRegistrationViewModel> {
  private final a<UnattendedDeviceManager> deviceManagerProvider;

  private final a<c> clockProvider;

  public TaskFactory(a<UnattendedDeviceManager> deviceManagerProvider,
      a<c> clockProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.clockProvider = clockProvider;
  }

  public static TaskFactory create(a<UnattendedDeviceManager> deviceManagerProvider,
      a<c> clockProvider) {
    return new TaskFactory(deviceManagerProvider, clockProvider);
  }

  public static UnattendedRegistrationViewModel provide(UnattendedDeviceManager deviceManager,
      c clock) {
    return new UnattendedRegistrationViewModel(deviceManager, clock);
  }

  /**
   * Asks both providers again on each call and returns a new view model.
   */
  @Override
  public UnattendedRegistrationViewModel a() {
    return provide(deviceManagerProvider.a(), clockProvider.a());
  }
}

/*
 * Dagger setters for UnattendedService, one per field: the connection factory, device config
 * repository, host name provider, support session, event tracker, battery optimization monitor and
 * wakeful device. Each is a single direct field write with no null check and no dependency on the
 * others, so the order of the calls does not matter here. The fields must be reachable from this
 * package.
 */
package com.mivilin.remotesupport.unattended;

import com.mivilin.remotesupport.customer.injection.SupportSession;

import analytics.tracking.EventTracker;

public final class UnattendedServiceMembersInjector {
  public static void injectUnattendedDeviceConnectionFactory(UnattendedService instance,
      UnattendedDeviceConnectionFactory unattendedDeviceConnectionFactory) {
    instance.unattendedDeviceConnectionFactory = unattendedDeviceConnectionFactory;
  }

  public static void injectRepository(UnattendedService instance,
      DeviceConfigRepository repository) {
    instance.repository = repository;
  }

  public static void injectHostNameProvider(UnattendedService instance,
      HostNameProvider hostNameProvider) {
    instance.hostNameProvider = hostNameProvider;
  }

  public static void injectSupportSession(UnattendedService instance,
      SupportSession supportSession) {
    instance.supportSession = supportSession;
  }

  public static void injectTracker(UnattendedService instance, EventTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectBatteryOptimizationMonitor(UnattendedService instance,
      BatteryOptimizationMonitor batteryOptimizationMonitor) {
    instance.batteryOptimizationMonitor = batteryOptimizationMonitor;
  }

  public static void injectWakefulDevice(UnattendedService instance, WakefulDevice wakefulDevice) {
    instance.wakefulDevice = wakefulDevice;
  }
}

/*
 * Supplies UnattendedConfigViewModel instances through Dagger's Factory interface by holding three
 * providers and resolving them only when get() is called. create() builds the factory from the
 * providers, provide() does the construction from already resolved dependencies, and get() feeds
 * the current provider values into provide(). No state is kept beyond the three final provider
 * references.
 */
package com.mivilin.remotesupport.unattended.addoninstall;

import com.mivilin.remotesupport.unattended.BatteryOptimizationMonitor;
import com.mivilin.remotesupport.unattended.DeviceConfigRepository;
import com.mivilin.remotesupport.unattended.UnattendedDeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnattendedConfigViewModelFactory implements Factory<UnattendedConfigViewModel> {
  private final Provider<UnattendedDeviceManager> deviceManagerProvider;

  private final Provider<DeviceConfigRepository> deviceConfigRepositoryProvider;

  private final Provider<BatteryOptimizationMonitor> batteryOptimizationMonitorProvider;

  public UnattendedConfigViewModelFactory(
      Provider<UnattendedDeviceManager> deviceManagerProvider,
      Provider<DeviceConfigRepository> deviceConfigRepositoryProvider,
      Provider<BatteryOptimizationMonitor> batteryOptimizationMonitorProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceConfigRepositoryProvider = deviceConfigRepositoryProvider;
    this.batteryOptimizationMonitorProvider = batteryOptimizationMonitorProvider;
  }

  /**
   * Interchangeable with the constructor; it only forwards the same three providers in the same
   * order.
   */
  public static UnattendedConfigViewModelFactory create(
      Provider<UnattendedDeviceManager> deviceManagerProvider,
      Provider<DeviceConfigRepository> deviceConfigRepositoryProvider,
      Provider<BatteryOptimizationMonitor> batteryOptimizationMonitorProvider) {
    return new UnattendedConfigViewModelFactory(deviceManagerProvider, deviceConfigRepositoryProvider, batteryOptimizationMonitorProvider);
  }

  /**
   * Needs no factory instance: the arguments go to the view model constructor in manager,
   * repository, monitor order, so a caller that already holds these objects can skip the
   * providers.
   */
  public static UnattendedConfigViewModel provide(UnattendedDeviceManager deviceManager,
      DeviceConfigRepository deviceConfigRepository,
      BatteryOptimizationMonitor batteryOptimizationMonitor) {
    return new UnattendedConfigViewModel(deviceManager, deviceConfigRepository, batteryOptimizationMonitor);
  }

  /**
   * Calls get() on all three providers each time, so every call yields a separate view model.
   */
  @Override
  public UnattendedConfigViewModel get() {
    return provide(deviceManagerProvider.get(), deviceConfigRepositoryProvider.get(), batteryOptimizationMonitorProvider.get());
  }
}

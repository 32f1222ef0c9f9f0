package com.mivilin.remotesupport.unattended;

import android.os.PowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryOptimizationMonitorImplFactory implements Factory<BatteryOptimizationMonitorImpl> {
  private final Provider<PowerManager> powerManagerProvider;

  /**
   * The monitor's package name comes only from this holder, and this class neither checks nor
   * changes it.
   */
  private final Provider<String> packageNameProvider;

  public BatteryOptimizationMonitorImplFactory(Provider<PowerManager> powerManagerProvider,
      Provider<String> packageNameProvider) {
    this.powerManagerProvider = powerManagerProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public BatteryOptimizationMonitorImpl get() {
    // The power manager is obtained before the package name on every call.
    return newInstance(powerManagerProvider.get(), packageNameProvider.get());
  }

  public static BatteryOptimizationMonitorImplFactory create(
      Provider<PowerManager> powerManagerProvider, Provider<String> packageNameProvider) {
    return new BatteryOptimizationMonitorImplFactory(powerManagerProvider, packageNameProvider);
  }

  public static BatteryOptimizationMonitorImpl newInstance(PowerManager powerManager,
      String packageName) {
    return new BatteryOptimizationMonitorImpl(powerManager, packageName);
  }
}

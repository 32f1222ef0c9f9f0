package com.mivilin.remotesupport.unattended;

import android.os.PowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerBatteryOptimizationMonitorFactory implements Factory<BatteryOptimizationMonitorImpl> {
  private final Provider<PowerManager> powerManagerProvider;

  /**
   * The monitor's String argument comes only from this holder, and this class neither checks nor
   * changes it.
   */
  private final Provider<String> valueProvider;

  public PowerBatteryOptimizationMonitorFactory(Provider<PowerManager> powerManagerProvider,
      Provider<String> valueProvider) {
    this.powerManagerProvider = powerManagerProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public BatteryOptimizationMonitorImpl get() {
    // The power manager is obtained before the string on every call.
    return newInstance(powerManagerProvider.get(), valueProvider.get());
  }

  public static PowerBatteryOptimizationMonitorFactory create(
      Provider<PowerManager> powerManagerProvider, Provider<String> valueProvider) {
    return new PowerBatteryOptimizationMonitorFactory(powerManagerProvider, valueProvider);
  }

  public static BatteryOptimizationMonitorImpl newInstance(PowerManager powerManager,
      String value) {
    return new BatteryOptimizationMonitorImpl(powerManager, value);
  }
}

package com.mivilin.remotesupport.unattended;

import android.os.PowerManager;

import i.b.e_2;

import k.a.a;

public final class PowerBatteryOptimizationMonitorFactory implements e_2<BatteryOptimizationMonitorImpl> {
  private final a<PowerManager> powerManagerProvider;

  /**
   * The monitor's String argument comes only from this holder, and this class neither checks nor
   * changes it.
   */
  private final a<String> valueProvider;

  public PowerBatteryOptimizationMonitorFactory(a<PowerManager> powerManagerProvider,
      a<String> valueProvider) {
    this.powerManagerProvider = powerManagerProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public BatteryOptimizationMonitorImpl a() {
    // The power manager is obtained before the string on every call.
    return newInstance(powerManagerProvider.a(), valueProvider.a());
  }

  public static PowerBatteryOptimizationMonitorFactory create(
      a<PowerManager> powerManagerProvider, a<String> valueProvider) {
    return new PowerBatteryOptimizationMonitorFactory(powerManagerProvider, valueProvider);
  }

  public static BatteryOptimizationMonitorImpl newInstance(PowerManager powerManager,
      String value) {
    return new BatteryOptimizationMonitorImpl(powerManager, value);
  }
}

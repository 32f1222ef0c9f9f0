/*
 * Dagger factory whose product is itself a factory. get() wraps the four held providers,
 * unresolved, in a new UnattendedDeviceConnectionFactory. Nothing is resolved here, so the config,
 * connection factory, logger factory and heartbeat sender are first obtained only when that
 * product's create(token) runs.
 */
package com.mivilin.remotesupport.unattended;

import com.mivilin.remotesupport.customer.Config;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session3.ConnectionFactory;
import app.log.Logger;

public final class UnattendedDeviceConnectionFactoryFactory implements Factory<UnattendedDeviceConnectionFactory> {
  private final Provider<Config> configProvider;

  private final Provider<ConnectionFactory> connectionFactoryProvider;

  private final Provider<Logger.LoggerFactory> loggerFactoryProvider;

  private final Provider<HeartbeatSender> heartbeatSenderProvider;

  public UnattendedDeviceConnectionFactoryFactory(Provider<Config> configProvider,
      Provider<ConnectionFactory> connectionFactoryProvider, Provider<Logger.LoggerFactory> loggerFactoryProvider,
      Provider<HeartbeatSender> heartbeatSenderProvider) {
    this.configProvider = configProvider;
    this.connectionFactoryProvider = connectionFactoryProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.heartbeatSenderProvider = heartbeatSenderProvider;
  }

  @Override
  public UnattendedDeviceConnectionFactory get() {
    // Unlike the factories that call get() on their providers, this passes the providers
    // themselves. A null provider makes the UnattendedDeviceConnectionFactory constructor throw
    // NullPointerException naming its argument index.
    return newInstance(configProvider, connectionFactoryProvider, loggerFactoryProvider, heartbeatSenderProvider);
  }

  public static UnattendedDeviceConnectionFactoryFactory create(Provider<Config> configProvider,
      Provider<ConnectionFactory> connectionFactoryProvider, Provider<Logger.LoggerFactory> loggerFactoryProvider,
      Provider<HeartbeatSender> heartbeatSenderProvider) {
    return new UnattendedDeviceConnectionFactoryFactory(configProvider, connectionFactoryProvider, loggerFactoryProvider, heartbeatSenderProvider);
  }

  /**
   * Same order as the product's constructor: config first, heartbeat sender last.
   */
  public static UnattendedDeviceConnectionFactory newInstance(Provider<Config> configProvider,
      Provider<ConnectionFactory> connectionFactoryProvider, Provider<Logger.LoggerFactory> loggerFactoryProvider,
      Provider<HeartbeatSender> heartbeatSenderProvider) {
    return new UnattendedDeviceConnectionFactory(configProvider, connectionFactoryProvider, loggerFactoryProvider, heartbeatSenderProvider);
  }
}

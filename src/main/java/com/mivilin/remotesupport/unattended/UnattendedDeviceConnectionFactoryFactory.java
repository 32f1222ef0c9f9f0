package com.mivilin.remotesupport.unattended;

import com.mivilin.remotesupport.customer.Config;

import i.b.e_2;

import k.a.a;

import app.session3.ConnectionFactory;
import app.log.Logger2;

public final class UnattendedDeviceConnectionFactoryFactory implements e_2<UnattendedDeviceConnectionFactory> {
  private final a<Config> configProvider;

  private final a<ConnectionFactory> connectionFactoryProvider;

  private final a<Logger2.LoggerFactory> loggerFactoryProvider;

  private final a<HeartbeatSender> heartbeatSenderProvider;

  public UnattendedDeviceConnectionFactoryFactory(a<Config> configProvider,
      a<ConnectionFactory> connectionFactoryProvider, a<Logger2.LoggerFactory> loggerFactoryProvider,
      a<HeartbeatSender> heartbeatSenderProvider) {
    this.configProvider = configProvider;
    this.connectionFactoryProvider = connectionFactoryProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.heartbeatSenderProvider = heartbeatSenderProvider;
  }

  @Override
  public UnattendedDeviceConnectionFactory a() {
    // Passes the holders themselves, not their values. Config, connection factory, logger factory
    // and heartbeat sender are therefore obtained later, on each create(token) call of the built
    // factory.
    return newInstance(configProvider, connectionFactoryProvider, loggerFactoryProvider, heartbeatSenderProvider);
  }

  public static UnattendedDeviceConnectionFactoryFactory create(a<Config> configProvider,
      a<ConnectionFactory> connectionFactoryProvider, a<Logger2.LoggerFactory> loggerFactoryProvider,
      a<HeartbeatSender> heartbeatSenderProvider) {
    return new UnattendedDeviceConnectionFactoryFactory(configProvider, connectionFactoryProvider, loggerFactoryProvider, heartbeatSenderProvider);
  }

  /**
   * A null holder here is rejected by the UnattendedDeviceConnectionFactory constructor with a
   * NullPointerException naming argument index 1 to 4.
   */
  public static UnattendedDeviceConnectionFactory newInstance(a<Config> configProvider,
      a<ConnectionFactory> connectionFactoryProvider, a<Logger2.LoggerFactory> loggerFactoryProvider,
      a<HeartbeatSender> heartbeatSenderProvider) {
    return new UnattendedDeviceConnectionFactory(configProvider, connectionFactoryProvider, loggerFactoryProvider, heartbeatSenderProvider);
  }
}

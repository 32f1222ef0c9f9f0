/*
 * Creates UnattendedConnection objects, one per create(token) call, each from a freshly resolved
 * config, connection factory, logger factory and heartbeat sender plus the given token. The
 * constructor rejects null providers, and create rejects null resolved values or a null token,
 * both through checkNotNull.
 */
package com.mivilin.remotesupport.unattended;

import com.mivilin.remotesupport.customer.Config;

import javax.inject.Provider;

import app.session3.ConnectionFactory;
import app.log.Logger;

/**
 * Unlike the other factories here, this one takes a caller-supplied token, so it exposes
 * create(String) instead of get().
 */
public final class UnattendedDeviceConnectionFactory {
  private final Provider<Config> configProvider;

  private final Provider<ConnectionFactory> connectionFactoryProvider;

  private final Provider<Logger.LoggerFactory> loggerFactoryProvider;

  private final Provider<HeartbeatSender> heartbeatSenderProvider;

  public UnattendedDeviceConnectionFactory(Provider<Config> configProvider,
      Provider<ConnectionFactory> connectionFactoryProvider, Provider<Logger.LoggerFactory> loggerFactoryProvider,
      Provider<HeartbeatSender> heartbeatSenderProvider) {
    // Indexes 1 to 4 match the parameter positions, so a null loggerFactoryProvider fails with
    // "Argument index: 3".
    this.configProvider = checkNotNull(configProvider, 1);
    this.connectionFactoryProvider = checkNotNull(connectionFactoryProvider, 2);
    this.loggerFactoryProvider = checkNotNull(loggerFactoryProvider, 3);
    this.heartbeatSenderProvider = checkNotNull(heartbeatSenderProvider, 4);
  }

  public UnattendedConnection create(String token) {
    // Arguments are checked left to right, so when both the config and the token are null the
    // exception names index 1. Index 5 is the token.
    return new UnattendedConnection(checkNotNull(configProvider.get(), 1), checkNotNull(connectionFactoryProvider.get(), 2), checkNotNull(loggerFactoryProvider.get(), 3), checkNotNull(heartbeatSenderProvider.get(), 4), checkNotNull(token, 5));
  }

  private static <T> T checkNotNull(T instance, int argumentIndex) {
    if (instance == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return instance;
  }
}

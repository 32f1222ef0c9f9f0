/*
 * Supplies a LoggerFactory by calling AppModule.provideLoggerFactory, which takes no arguments, so
 * the factory needs only the module and no other providers.
 */
package com.mivilin.remotesupport.customer.di;

import app.log.Logger.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoggerFactoryFactory implements Factory<LoggerFactory> {
  private final AppModule module;

  public ProvideLoggerFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoggerFactory get() {
    return proxyProvideLoggerFactory(module);
  }

  public static ProvideLoggerFactoryFactory create(AppModule module) {
    return new ProvideLoggerFactoryFactory(module);
  }

  /**
   * A null from the module call is rejected with a NullPointerException.
   */
  public static LoggerFactory proxyProvideLoggerFactory(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggerFactory());
  }
}

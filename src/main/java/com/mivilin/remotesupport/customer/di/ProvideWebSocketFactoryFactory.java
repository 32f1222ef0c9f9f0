/*
 * Supplies a WebSocketFactory by calling AppModule.provideWebSocketFactory each time get() runs;
 * the module given at construction is the only state.
 */
package com.mivilin.remotesupport.customer.di;

import app.socket.WebSocketFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no dependencies; the WebSocketFactory is what AppModule.provideWebSocketFactory returns.
 */
public final class ProvideWebSocketFactoryFactory implements Factory<WebSocketFactory> {
  private final AppModule module;

  public ProvideWebSocketFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebSocketFactory get() {
    return proxyProvideWebSocketFactory(module);
  }

  public static ProvideWebSocketFactoryFactory create(AppModule module) {
    return new ProvideWebSocketFactoryFactory(module);
  }

  /**
   * Lets the module call be made without building the factory; a null result throws
   * NullPointerException.
   */
  public static WebSocketFactory proxyProvideWebSocketFactory(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideWebSocketFactory());
  }
}

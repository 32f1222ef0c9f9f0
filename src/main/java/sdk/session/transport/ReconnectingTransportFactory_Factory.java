package sdk.session.transport;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.socket.WebSocketFactory;

/**
 * Every call to get() builds a new ReconnectingTransportFactory around the same provider; nothing is
 * cached.
 */
public final class ReconnectingTransportFactory_Factory
    implements Factory<ReconnectingTransportFactory> {
  private final Provider<WebSocketFactory> provider;

  public ReconnectingTransportFactory_Factory(Provider<WebSocketFactory> provider) {
    this.provider = provider;
  }

  public static ReconnectingTransportFactory_Factory create(Provider<WebSocketFactory> provider) {
    return new ReconnectingTransportFactory_Factory(provider);
  }

  @Override
  public ReconnectingTransportFactory get() {
    return new ReconnectingTransportFactory(provider);
  }
}

package sdk.session.transport;

import javax.inject.Provider;

import app.socket.WebSocketFactory;

/**
 * Every call to a() builds a new ReconnectingTransportFactory around the same provider; nothing is
 * cached.
 */
public final class ReconnectingTransportFactory_Factory
    implements i.b.e_2<ReconnectingTransportFactory> {
  private final Provider<WebSocketFactory> provider;

  public ReconnectingTransportFactory_Factory(Provider<WebSocketFactory> provider) {
    this.provider = provider;
  }

  public static ReconnectingTransportFactory_Factory create(Provider<WebSocketFactory> provider) {
    return new ReconnectingTransportFactory_Factory(provider);
  }

  @Override
  public ReconnectingTransportFactory a() {
    return new ReconnectingTransportFactory(provider);
  }
}

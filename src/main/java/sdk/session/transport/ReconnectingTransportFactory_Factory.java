package sdk.session.transport;

import k.a.a;

import app.socket.WebSocketFactory;

/**
 * Every call to a() builds a new ReconnectingTransportFactory around the same provider; nothing is
 * cached.
 */
public final class ReconnectingTransportFactory_Factory
    implements i.b.e_2<ReconnectingTransportFactory> {
  private final a<WebSocketFactory> provider;

  public ReconnectingTransportFactory_Factory(a<WebSocketFactory> provider) {
    this.provider = provider;
  }

  public static ReconnectingTransportFactory_Factory create(a<WebSocketFactory> provider) {
    return new ReconnectingTransportFactory_Factory(provider);
  }

  @Override
  public ReconnectingTransportFactory a() {
    return new ReconnectingTransportFactory(provider);
  }
}

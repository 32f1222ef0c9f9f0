/*
 * Connection factory that builds ReconnectingTransport instances and pulls a WebSocketFactory from
 * the injected provider on every call. Each argument, and the factory the provider returns, is
 * checked for null before construction. The exception message names the argument position that
 * failed.
 */
package sdk.session.transport;

import java.util.Map;

import javax.inject.Provider;

import app.session3.ConnectionFactory;
import app.socket.WebSocketFactory;

final class ReconnectingTransportFactory implements ConnectionFactory {
  ReconnectingTransportFactory(Provider<WebSocketFactory> provider) {
    this.provider = requireNonNull(provider, 1);
  }

  /**
   * Returns its argument unchanged, so the check can be written inline in an assignment.
   */
  private static <T> T requireNonNull(T t, int argumentIndex) {
    if (t == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    } else {
      return t;
    }
  }

  @Override
  public ReconnectingTransport createSimpleConnection(String url) {
    // Index 1 is reported both for a null provider in the constructor and for a null result from
    // the provider here.
    WebSocketFactory webSocketFactory =
        requireNonNull(this.provider.get(), 1);
    String socketUrl = requireNonNull(url, 2);
    // The two-argument constructor supplies an empty header map.
    return new ReconnectingTransport(webSocketFactory, socketUrl);
  }

  @Override
  public ReconnectingTransport createConnection(String url, Map<String, String> headers) {
    WebSocketFactory webSocketFactory =
        requireNonNull(this.provider.get(), 1);
    String socketUrl = requireNonNull(url, 2);
    Map<String, String> socketHeaders = requireNonNull(headers, 3);
    return new ReconnectingTransport(
        webSocketFactory, socketUrl, socketHeaders);
  }

  private final Provider<WebSocketFactory> provider;
}

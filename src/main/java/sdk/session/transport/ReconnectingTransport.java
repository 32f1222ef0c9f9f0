package sdk.session.transport;

import j.a.a0.b;
import j.a.o_2;
import j.a.t.a;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.socket.WebSocket;
import app.socket.WebSocketFactory;

/**
 * Keeps one Transport behind a fixed events() object, swapping the delegate on every connect and
 * on every scheduled reconnect.
 */
class ReconnectingTransport implements Transport {
  private final String url;
  private final Map<String, String> headers;
  private final WebSocketFactory webSocketFactory;
  private final a subscriptions = new a();
  private final b<TransportEvent> eventSubject = b.H();
  /**
   * Starts closed, so sends before connect() throw SocketException.
   */
  private Transport delegate = new ClosedTransport();

  ReconnectingTransport(WebSocketFactory webSocketFactory, String url) {
    // Each instance gets its own empty header map.
    this(webSocketFactory, url, new HashMap<>());
  }

  ReconnectingTransport(
      WebSocketFactory webSocketFactory, String url, Map<String, String> headers) {
    this.webSocketFactory = webSocketFactory;
    this.url = url;
    // Headers are kept as passed, not copied, and are read again on every connect.
    this.headers = headers;
  }

  private void onClosed(TransportEvent.Closed event) throws Exception {
    scheduleReconnect();
  }

  /**
   * The emitted value is ignored; it only triggers a new connect.
   */
  private void reconnect(Integer event) throws Exception {
    connect();
  }

  // Connects again after one second; until then sends fail as on a closed socket.
  private void scheduleReconnect() {
    j.a.t.b reconnectSubscription =
        o_2.i(1)
            .j(j.a.z.a.a())
            .d(1L, TimeUnit.SECONDS)
            .k(this::reconnect);

    delegate = new ClosedTransport();

    subscriptions.c(reconnectSubscription);
  }

  @Override
  public j.a.k_2<TransportEvent> events() {
    return eventSubject;
  }

  @Override
  public void sendBinary(byte[] data) throws IOException {
    delegate.sendBinary(data);
  }

  @Override
  public void sendText(String text) throws IOException {
    delegate.sendText(text);
  }

  @Override
  public void close() {
    subscriptions.dispose();
    // Only the current delegate is closed.
    delegate.close();
  }

  @Override
  public void connect() {
    WebSocket webSocket = webSocketFactory.newWebSocket(url, headers);
    delegate = new WebSocketTransport(webSocket);
    delegate.events().c(eventSubject);
    j.a.t.b closedSubscription =
        delegate
            .events()
            .u(TransportEvent.Closed.class)
            .x(this::onClosed);

    delegate.connect();
    subscriptions.c(closedSubscription);
  }
}

package sdk.session.transport;

import j.a.a0.b;
import j.a.t.a;

import java.io.IOException;

import app.socket.WebSocket;

/**
 * Sends and close go straight to the socket; events() returns the same object for this transport's
 * whole life.
 */
public class WebSocketTransport implements Transport {
  private final WebSocket socket;
  private final b<TransportEvent> eventSubject;
  private final a subscriptions;

  public WebSocketTransport(WebSocket socket) {
    this.socket = socket;
    this.eventSubject = b.H();
    this.subscriptions = new a();
  }

  @Override
  public j.a.k_2<TransportEvent> events() {
    return this.eventSubject;
  }

  @Override
  public void sendBinary(byte[] data) throws IOException {
    this.socket.sendBinary(data);
  }

  @Override
  public void sendText(String text) throws IOException {
    this.socket.sendText(text);
  }

  @Override
  public void close() {
    this.socket.close();
  }

  @Override
  public void connect() {
    // Each call makes a new listener and replaces the socket's listener as the last step.
    ObservableEventListener listener = new ObservableEventListener();
    j.a.t.b eventSubscription = listener.events().x(eventSubject::e);
    subscriptions.c(eventSubscription);
    this.socket.setListener(listener);
  }
}

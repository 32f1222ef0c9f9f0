package sdk.session.transport;

import j.a.a0.b;

import java.io.IOException;

import app.socket.WebSocket;
import app.socket.WebSocketListener;

/**
 * Turns each socket callback into one TransportEvent; failures keep the IOException as cause, and
 * onOpen carries the opened socket.
 */
public class ObservableEventListener implements WebSocketListener {

  private b<TransportEvent> subject = b.H();

  @Override
  public void onClosed() {
    subject.e(TransportEvent.ofClosed());
  }

  @Override
  public void onFailure(IOException ex) {
    subject.e(TransportEvent.ofFailure(ex));
  }

  @Override
  public void onBinary(byte[] data) {
    subject.e(TransportEvent.ofBinary(data));
  }

  @Override
  public void onText(String text) {
    subject.e(TransportEvent.ofText(text));
  }

  @Override
  public void onOpen(WebSocket socket) {
    subject.e(TransportEvent.ofConnected(socket));
  }

  public j.a.k_2<TransportEvent> events() {
    return subject;
  }
}

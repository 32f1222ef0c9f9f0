/*
 * Turns socket callbacks into a stream. Each callback wraps its argument in the matching
 * TransportEvent and pushes it into one PublishSubject, which events exposes. A PublishSubject
 * does not replay, so only subscribers that are present when a callback fires see that event.
 */
package sdk.session.transport;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import app.socket.WebSocket;
import app.socket.WebSocketListener;

public class ObservableEventListener implements WebSocketListener {

  /**
   * This subject is never completed or errored, so even failures arrive as ordinary Failed events.
   */
  private PublishSubject<TransportEvent> subject = PublishSubject.create();

  @Override
  public void onClosed() {
    subject.onNext(TransportEvent.ofClosed());
  }

  @Override
  public void onFailure(IOException ex) {
    subject.onNext(TransportEvent.ofFailure(ex));
  }

  @Override
  public void onBinary(byte[] data) {
    subject.onNext(TransportEvent.ofBinary(data));
  }

  @Override
  public void onText(String text) {
    subject.onNext(TransportEvent.ofText(text));
  }

  @Override
  public void onOpen(WebSocket socket) {
    subject.onNext(TransportEvent.ofConnected(socket));
  }

  public Observable<TransportEvent> events() {
    return subject;
  }
}

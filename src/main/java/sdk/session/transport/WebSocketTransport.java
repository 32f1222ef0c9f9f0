/*
 * Wraps one WebSocket as a Transport: sends and close go straight to the socket, and events flow
 * only after connect installs a listener. connect creates an ObservableEventListener, relays its
 * stream into this transport's own subject, and then sets the listener on the socket. Subscribers
 * that attach to events after connect miss whatever has already been emitted.
 */
package sdk.session.transport;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import app.socket.WebSocket;

public class WebSocketTransport implements Transport {
  private final WebSocket socket;
  private final PublishSubject<TransportEvent> eventSubject;
  /**
   * Holds the relay subscriptions, one added by each call to connect.
   */
  private final CompositeDisposable subscriptions;

  public WebSocketTransport(WebSocket socket) {
    this.socket = socket;
    this.eventSubject = PublishSubject.create();
    this.subscriptions = new CompositeDisposable();
  }

  @Override
  public Observable<TransportEvent> events() {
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
    ObservableEventListener listener = new ObservableEventListener();
    // Only onNext is relayed, so this transport's subject is never completed or errored by the
    // listener.
    Disposable eventSubscription = listener.events().subscribe(eventSubject::onNext);
    subscriptions.add(eventSubscription);
    // The listener is set after the relay is subscribed, so no socket event is dropped between the
    // two steps.
    this.socket.setListener(listener);
  }
}

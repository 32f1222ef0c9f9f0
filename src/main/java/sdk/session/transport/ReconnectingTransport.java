/*
 * Keeps a socket connection alive by reopening it one second after each close. connect builds a
 * fresh WebSocketTransport from the factory, forwards its events into one subject that outlives
 * each socket, and watches for Closed events. On a Closed event, the delegate becomes a
 * ClosedTransport and a delayed reconnect is scheduled. Sends go to whichever delegate is current,
 * so they fail between a close and the next connect, and close cancels pending reconnects and
 * close watchers before closing the delegate.
 */
package sdk.session.transport;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.socket.WebSocket;
import app.socket.WebSocketFactory;

class ReconnectingTransport implements Transport {
  private final String url;
  private final Map<String, String> headers;
  private final WebSocketFactory webSocketFactory;
  /**
   * Holds the close watchers and pending reconnect timers from every connect so that close can
   * cancel them all; entries are only added, never removed.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  private final PublishSubject<TransportEvent> eventSubject = PublishSubject.create();
  /**
   * Nothing is open until connect is called, so the transport starts in the closed state.
   */
  private Transport delegate = new ClosedTransport();

  ReconnectingTransport(WebSocketFactory webSocketFactory, String url) {
    // Uses an empty, mutable header map by default.
    this(webSocketFactory, url, new HashMap<>());
  }

  ReconnectingTransport(
      WebSocketFactory webSocketFactory, String url, Map<String, String> headers) {
    this.webSocketFactory = webSocketFactory;
    this.url = url;
    this.headers = headers;
  }

  private void onClosed(TransportEvent.Closed event) throws Exception {
    scheduleReconnect();
  }

  /**
   * The value emitted by the delay Single is ignored; it only marks that the timer has fired.
   */
  private void reconnect(Integer event) throws Exception {
    connect();
  }

  // Connects again after one second; until then sends fail as on a closed socket.
  private void scheduleReconnect() {
    // The delay fires on the computation scheduler, so connect then runs on a background thread.
    Disposable reconnectSubscription =
        Single.just(1)
            .observeOn(Schedulers.computation())
            .delay(1L, TimeUnit.SECONDS)
            .subscribe(this::reconnect);

    delegate = new ClosedTransport();

    subscriptions.add(reconnectSubscription);
  }

  @Override
  public Observable<TransportEvent> events() {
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
    // Disposing first stops a pending reconnect from opening a new socket after this close. A
    // disposed CompositeDisposable also disposes anything added to it later, so a connect after
    // close cannot install a new close watcher.
    subscriptions.dispose();
    delegate.close();
  }

  @Override
  public void connect() {
    WebSocket webSocket = webSocketFactory.newWebSocket(url, headers);
    delegate = new WebSocketTransport(webSocket);
    // Forwarding is subscribed before the Closed watcher, so subscribers to eventSubject receive
    // each Closed event before the reconnect is scheduled.
    delegate.events().subscribe(eventSubject);
    Disposable closedSubscription =
        delegate
            .events()
            .ofType(TransportEvent.Closed.class)
            .subscribe(this::onClosed);

    // Connecting last installs the socket listener only after both subscriptions exist, so no
    // early event is lost.
    delegate.connect();
    subscriptions.add(closedSubscription);
  }
}

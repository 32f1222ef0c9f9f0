/*
 * Transport for the state with no open socket: it emits no events, rejects every send with a
 * SocketException, and ignores both connect and close.
 */
package sdk.session.transport;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.SocketException;

class ClosedTransport implements Transport {
  @Override
  public Observable<TransportEvent> events() {
    // An empty observable completes at once, so subscribers get no events.
    return Observable.empty();
  }

  @Override
  public void sendBinary(byte[] data) throws IOException {
    throw new SocketException("Trying to send on a closed socket.");
  }

  @Override
  public void sendText(String text) throws IOException {
    throw new SocketException("Trying to send on a closed socket.");
  }

  @Override
  public void close() {
    // no-op
  }

  @Override
  public void connect() {
    // no-op
  }
}

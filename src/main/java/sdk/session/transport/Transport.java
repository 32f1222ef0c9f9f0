/*
 * Contract for a socket-like connection: connect it, send text or binary data, close it, and
 * observe what happens as a stream of events.
 */
package sdk.session.transport;

import io.reactivex.Observable;

import java.io.IOException;

public interface Transport {
  Observable<TransportEvent> events();

  void sendBinary(byte[] data) throws IOException;

  void sendText(String text) throws IOException;

  /** Close the connection. */
  void close();

  void connect();
}

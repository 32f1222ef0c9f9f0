package sdk.session.transport;

import java.io.IOException;

public interface Transport {
  j.a.k_2<TransportEvent> events();

  /**
   * Implementations may throw; ClosedTransport always throws SocketException here.
   */
  void sendBinary(byte[] data) throws IOException;

  void sendText(String text) throws IOException;

  /** Close the connection. */
  void close();

  void connect();
}

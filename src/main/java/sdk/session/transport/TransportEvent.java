/*
 * Models what a socket connection reports as a set of event subclasses that consumers tell apart
 * by type. Binary, Failed, Text and Connected have package-private constructors, so code outside
 * this package builds them through the static factories. Each subclass compares by exact class and
 * content: Binary compares bytes rather than array identity, and any two Closed instances are
 * equal.
 */
package sdk.session.transport;

import java.util.Arrays;
import java.util.Objects;

import app.socket.WebSocket;

public class TransportEvent {
  public static TransportEvent ofBinary(byte[] payload) {
    return new Binary(payload);
  }

  public static TransportEvent ofClosed() {
    return new Closed();
  }

  public static TransportEvent ofFailure(Throwable cause) {
    return new Failed(cause);
  }

  public static TransportEvent ofConnected(WebSocket socket) {
    return new Connected(socket);
  }

  public static TransportEvent ofText(String text) {
    return new Text(text);
  }

  public static class Closed extends TransportEvent {

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      // Closed carries no data, so any two Closed objects of exactly this class are equal.
      if (o == null || Closed.class != o.getClass()) return false;
      return true;
    }
  }

  public static class Binary extends TransportEvent {

    /**
     * The array is kept as passed, so mutating it afterwards changes the event.
     */
    public final byte[] payload;

    Binary(byte[] payload) {
      this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || Binary.class != o.getClass()) return false;
      Binary binary = (Binary) o;
      // Arrays.equals compares contents, so two events holding the same bytes are equal, and two
      // null payloads are also equal.
      return Arrays.equals(payload, binary.payload);
    }
  }

  public static class Failed extends TransportEvent {
    /**
     * The cause is compared with the Throwable's own equals, which by default is identity.
     */
    private Throwable cause;

    Failed(Throwable cause) {
      this.cause = cause;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || Failed.class != o.getClass()) return false;
      Failed failed = (Failed) o;
      return Objects.equals(cause, failed.cause);
    }
  }

  public static class Text extends TransportEvent {

    public final String text;

    Text(String text) {
      this.text = text;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || Text.class != o.getClass()) return false;
      Text text1 = (Text) o;
      return Objects.equals(text, text1.text);
    }
  }

  public static class Connected extends TransportEvent {
    /**
     * The socket is compared with its own equals, so two Connected events are equal when they wrap
     * sockets that are equal.
     */
    private final WebSocket socket;

    Connected(WebSocket socket) {
      this.socket = socket;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || Connected.class != o.getClass()) return false;
      Connected connected = (Connected) o;
      return Objects.equals(socket, connected.socket);
    }
  }
}

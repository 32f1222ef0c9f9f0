package app.schema.dispatch;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Root table of an endpoint message from the media session.
 */
public final class EndpointMessage extends Table {
  /**
   * Reads the root table whose offset is stored at the buffer's position.
   */
  public static EndpointMessage parseRoot(ByteBuffer _bb) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    EndpointMessage root = new EndpointMessage();
    root.__reset(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    return root;
  }
}

package app.schema.dispatch;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Root table of an endpoint message from the media session.
 */
public final class ShapeRoot extends h.c.b.c {
  /**
   * Reads the root table whose offset is stored at the buffer's position.
   */
  public static ShapeRoot parseRoot(ByteBuffer _bb) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    ShapeRoot root = new ShapeRoot();
    root.a_4 = _bb.getInt(_bb.position()) + _bb.position();
    root.b_4 = _bb;
    return root;
  }
}

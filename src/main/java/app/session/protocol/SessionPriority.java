/*
 * Carries one short priority in a FlatBuffers table; SessionPriorityBuilder starts it at 0,
 * setPriority changes it, and pack writes it in a one-slot table.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Sent as message kind 5; priority uses slot 0, read at __offset(4). Every handler must implement
 * visitSessionPriority, which is abstract.
 */
public final class SessionPriority extends Table {

  public short getPriority() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }

  public static int endSessionPriority(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }
  public static void putPriority(FlatBufferBuilder _builder, short  priority) { _builder.addShort(0, priority, 0); }

  public static class SessionPriorityBuilder extends TablePacker {
    private short priority;

    public SessionPriorityBuilder() {
      this.priority = 0;
    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      builder.startTable(1);
      // A priority of 0 equals the default and by default is not stored; getPriority then falls
      // back to 0 because the slot is absent.
      SessionPriority.putPriority(builder, this.priority);
      return SessionPriority.endSessionPriority(builder);
    }

    /**
     * Returns the builder so calls can be chained before pack.
     */
    public SessionPriorityBuilder setPriority(short value) {
      this.priority = value; return this;
    }
  }
}

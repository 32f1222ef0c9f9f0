/*
 * Carries two shorts, a status and a reason, in a FlatBuffers table; SessionStatusBuilder collects
 * them through chained setters and pack writes both into one table.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Sent as message kind 2. Status uses slot 0, read at __offset(4); reason uses slot 1, read at __offset(6). Both
 * read 0 when absent.
 */
public final class SessionStatus extends Table {

  public short getReason() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public short getStatus() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }

  public static int endSessionStatus(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }
  public static void putReason(FlatBufferBuilder _builder, short  reason) { _builder.addShort(1, reason, 0); }
  public static void putStatus(FlatBufferBuilder _builder, short  status) { _builder.addShort(0, status, 0); }

  public static class SessionStatusBuilder extends TablePacker {
    private short reason;
    private short status;

    @Override
    public int pack(FlatBufferBuilder builder) {
      // startTable(2) matches the two put calls below.
      builder.startTable(2);
      // Put order does not change the result, since each field is addressed by its slot: reason
      // goes to slot 1 and status to slot 0.
      SessionStatus.putReason(builder, reason);
      // Either value left at 0 equals the default and by default is not written; the getters then
      // return 0 from the missing slot.
      SessionStatus.putStatus(builder, status);
      return SessionStatus.endSessionStatus(builder);
    }

    public SessionStatusBuilder setStatus(short status) {
      this.status = status;
      return this;
    }

    public SessionStatusBuilder setReason(short reason) {
      this.reason = reason;
      return this;
    }
  }
}

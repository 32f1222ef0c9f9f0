/*
 * Carries one short mode in a FlatBuffers table; SessionModeBuilder holds it, pack writes it as
 * the single field, and getMode reads it back, giving 0 when absent.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Sent as message kind 4; the single mode field uses slot 0, read at __offset(4).
 */
public final class SessionMode extends Table {

  public short getMode() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }

  public static int endSessionMode(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }
  public static void putMode(FlatBufferBuilder _builder, short  mode) { _builder.addShort(0, mode, 0); }

  public static class SessionModeBuilder extends TablePacker {
    private short mode;

    @Override
    public int pack(FlatBufferBuilder _builder) {
      _builder.startTable(1);
      // A mode of 0 matches the default and by default is omitted from the buffer rather than
      // stored.
      SessionMode.putMode(_builder, mode);
      return SessionMode.endSessionMode(_builder);
    }

    public SessionModeBuilder setMode(short value) {
      this.mode = value; return this;
    }
  }
}

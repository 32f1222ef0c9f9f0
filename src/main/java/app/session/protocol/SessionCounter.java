/*
 * Carries one int count in a FlatBuffers table; SessionCounterBuilder holds the value, starting at
 * 0, and pack writes it as the table's only field.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Sent as message kind 1. Count is an int in slot 0, read at __offset(4), and reads 0 when absent.
 */
public final class SessionCounter extends Table {

  public int getCount() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  public static int endSessionCounter(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }
  public static void putCount(FlatBufferBuilder _builder, int count) { _builder.addInt(0, count, 0); }


  public static class SessionCounterBuilder extends TablePacker {

    private int count;

    public SessionCounterBuilder() {
      count = 0;
    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      builder.startTable(1);
      // A count of 0 matches the default and is by default left out of the buffer, which getCount
      // reads back as 0 all the same.
      SessionCounter.putCount(builder, count);
       return SessionCounter.endSessionCounter(builder);
    }

    public SessionCounterBuilder setCount(int counter) {
      this.count = counter ; return this;
    }
  }
}

/*
 * Writes an empty FlatBuffers table with no fields; wrapped by SessionUnion.fromSessionCancel it
 * travels as payload kind 11 and reaches visitSessionCancel on dispatch.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionCancel extends Table {

  public static int endSessionCancel(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }

  public static class SessionCancelBuilder extends TablePacker {

    public SessionCancelBuilder() {
    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      builder.startTable(0);
      return  SessionCancel.endSessionCancel(builder);
    }
  }

}

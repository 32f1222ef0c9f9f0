/*
 * Writes an empty FlatBuffers table with no fields; SessionUnion.fromSessionEnd tags it as kind
 * 18, and dispatch routes that kind to visitSessionEnd.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionEnd extends Table {

  public static int endSessionEnd(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }

  public static class SessionEndBuilder extends TablePacker {

    public SessionEndBuilder() {

    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      builder.startTable(0);
      return SessionEnd.endSessionEnd(builder);
    }
  }
}

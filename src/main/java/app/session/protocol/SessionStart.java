/*
 * Writes an empty FlatBuffers table with no fields; SessionUnion tags it as kind 6, and dispatch
 * passes it to visitSessionStart, which every handler must implement.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionStart extends Table {

  public static int endSessionStart(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }

  public static class SessionStartBuilder extends TablePacker {

    public SessionStartBuilder() {

    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      builder.startTable(0);
      return SessionStart.endSessionStart(builder);
    }
  }
}

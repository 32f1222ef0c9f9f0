/*
 * Writes an empty FlatBuffers table with no fields that SessionUnion tags as kind 7;
 * SessionMessage.dispatch hands it to visitSessionClose when read back.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionClose extends Table {

  public static int endSessionClose(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }

  public static class SessionCloseBuilder extends TablePacker {

    public SessionCloseBuilder() {

    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      builder.startTable(0);
      return SessionClose.endSessionClose(builder);
    }
  }
}

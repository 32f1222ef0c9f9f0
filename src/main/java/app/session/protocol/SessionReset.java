/*
 * Writes an empty FlatBuffers table with no fields; SessionUnion.fromSessionReset tags it as kind
 * 12, which dispatch delivers to visitSessionReset.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionReset extends Table {

  public static int endSessionReset(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }

  public static class SessionResetBuilder extends TablePacker {

    public SessionResetBuilder() {

    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      builder.startTable(0);
      return SessionReset.endSessionReset(builder);
    }
  }
}

/*
 * Writes an empty FlatBuffers table with no fields; SessionUnion.fromSessionTimeout tags it as
 * kind 9, and dispatch routes that kind to visitSessionTimeout.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionTimeout extends Table {

  public static int endSessionTimeout(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }

  public static class SessionTimeoutBuilder extends TablePacker {

    public SessionTimeoutBuilder() {

    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      builder.startTable(0);
      return SessionTimeout.endSessionTimeout(builder);
    }

  }
}

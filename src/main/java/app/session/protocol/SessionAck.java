/*
 * Writes an empty FlatBuffers table with no fields, which SessionUnion tags as payload kind 17 and
 * SessionMessage.dispatch hands to visitSessionAck when read back.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionAck extends Table {

  public static int endSessionAck(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }

  public static class SessionAckBuilder extends TablePacker {

    public SessionAckBuilder() {

    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      builder.startTable(0);
      return SessionAck.endSessionAck(builder);
    }
  }
}

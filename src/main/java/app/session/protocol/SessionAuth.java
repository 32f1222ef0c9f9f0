/*
 * Reads and writes a FlatBuffers table holding a string token and a boolean flag.
 * SessionAuthBuilder collects both through chained setters, and pack writes the token string first
 * and then the table that points to it.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Sent as message kind 3. Token uses slot 0, read at __offset(4); active uses slot 1, read at __offset(6) as a
 * byte where nonzero means true.
 */
public final class SessionAuth extends Table {

  public String getToken() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public boolean isActive() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }

  public static int endSessionAuth(FlatBufferBuilder _builder) {
    return _builder.endTable();
  }
  public static void putToken(FlatBufferBuilder _builder, int token) { _builder.addOffset(0, token, 0); }
  public static void putActive(FlatBufferBuilder _builder, boolean active) { _builder.addBoolean(1, active, false); }


  public static class SessionAuthBuilder extends TablePacker {
    private String token;
    private boolean active;

    @Override
    public int pack(FlatBufferBuilder builder) {
      // The string has to be created before startTable, because FlatBufferBuilder rejects writing
      // a string while a table is open.
      int tokenOffset = builder.createString(token);
      builder.startTable(2);
      if (token != null) SessionAuth.putToken(builder, tokenOffset);
      // A false flag equals the default of false, so by default it is not stored, and isActive
      // then reads false from the missing slot.
      SessionAuth.putActive(builder, active);

      return SessionAuth.endSessionAuth(builder);
    }

    public SessionAuthBuilder setToken(String token) {
      this.token = token;
      return this;
    }

    public SessionAuthBuilder setActive(boolean active) {
      this.active = active;
      return this;
    }
  }

}

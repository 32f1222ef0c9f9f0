package app.session.protocol;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Has no fields, so only kind 11 of the enclosing message identifies it.
 */
public final class SessionCancel extends Table {

  public static int endSessionCancel(FlatBufferBuilder _builder) {
    int _offset = _builder.endTable();
    return _offset;
  }

  public static class SessionCancelBuilder extends h.c.b.a {

    public SessionCancelBuilder() {
    }

    @Override
    public int a(FlatBufferBuilder builder) {
      builder.startTable(0);
      return  SessionCancel.endSessionCancel(builder);
    }
  }

}

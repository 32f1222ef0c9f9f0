package app.event.legacy;

import h.c.b.a;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Legacy label table, carried by tag 5 in LabelEnvelope.
 */
public final class LegacyNestedWriter extends Table {

  public static class LegacyNestedBuilder extends a {

    @Override
    public int a(FlatBufferBuilder builder) {
      // No fields are written.
      builder.startTable(0);
      return builder.endTable();
    }
  }
}

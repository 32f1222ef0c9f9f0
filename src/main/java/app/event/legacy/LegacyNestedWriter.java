package app.event.legacy;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Legacy label table, carried by tag 5 in LabelEnvelope.
 */
public final class LegacyNestedWriter extends Table {

  public static class LegacyNestedBuilder extends TablePacker {

    @Override
    public int pack(FlatBufferBuilder builder) {
      // No fields are written.
      builder.startTable(0);
      return builder.endTable();
    }
  }
}

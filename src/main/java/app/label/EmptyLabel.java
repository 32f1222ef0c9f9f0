/*
 * Builds a table with no fields: the packer opens a zero-slot table and closes it through
 * endEmptyLabel. LabelEnvelope.ofEmpty wraps this packer under tag 4.
 */
package app.label;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class EmptyLabel extends Table {

    public static int endEmptyLabel(FlatBufferBuilder builder) {

        return builder.endTable();
    }

    public static class EmptyLabelPacker extends TablePacker {

        @Override
        public int pack(FlatBufferBuilder builder) {

            builder.startTable(0);
            return EmptyLabel.endEmptyLabel(builder);
        }
    }
}

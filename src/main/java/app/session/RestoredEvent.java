/*
 * Builds a table with no fields. It serves as the union member that SessionEvent.ofRestored tags
 * 4, so the stored tag alone tells readers which event it is.
 */
package app.session;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RestoredEvent extends Table {

    public static int endRestoredEvent(FlatBufferBuilder builder) {

        return builder.endTable();
    }

    public static class RestoredEventPacker extends TablePacker {

        @Override
        public int pack(FlatBufferBuilder builder) {

            builder.startTable(0);
            return RestoredEvent.endRestoredEvent(builder);
        }
    }
}

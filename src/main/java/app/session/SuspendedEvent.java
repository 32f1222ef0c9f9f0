/*
 * Builds a table with no fields. It serves as the union member that SessionEvent.ofSuspended tags
 * 3, so the stored tag alone tells readers which event it is.
 */
package app.session;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SuspendedEvent extends Table {

    public static int endSuspendedEvent(FlatBufferBuilder builder) {

        return builder.endTable();
    }

    public static class SuspendedEventPacker extends TablePacker {

        @Override
        public int pack(FlatBufferBuilder builder) {

            builder.startTable(0);
            return SuspendedEvent.endSuspendedEvent(builder);
        }
    }
}

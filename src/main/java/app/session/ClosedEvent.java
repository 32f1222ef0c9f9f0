/*
 * Builds a table with no fields. It serves as the union member that SessionEvent.ofClosed tags 2,
 * so the tag alone carries the event.
 */
package app.session;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ClosedEvent extends Table {

    public static int endClosedEvent(FlatBufferBuilder builder) {

        return builder.endTable();
    }

    public static class ClosedEventPacker extends TablePacker {

        @Override
        public int pack(FlatBufferBuilder builder) {

            builder.startTable(0);
            return ClosedEvent.endClosedEvent(builder);
        }
    }
}

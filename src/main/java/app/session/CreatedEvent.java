/*
 * Builds a table with no fields. It serves as the union member that SessionEvent.ofCreated tags 1,
 * so the stored tag alone tells readers which event it is.
 */
package app.session;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CreatedEvent extends Table {

    public static int endCreatedEvent(FlatBufferBuilder builder) {

        return builder.endTable();
    }

    public static class CreatedEventPacker extends TablePacker {

        @Override
        public int pack(FlatBufferBuilder builder) {

            builder.startTable(0);
            return CreatedEvent.endCreatedEvent(builder);
        }
    }
}

package app.session;

import app.schema.TablePacker;
import app.schema.UnionPacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionEnvelope extends Table {

    public static void writeValueOffset(FlatBufferBuilder builder, int value) {

        builder.addOffset(2, value, 0);
    }

    public static void writeTypeTag(FlatBufferBuilder builder, byte value) {

        builder.addByte(1, value, 0);
    }

    public static void writeNameOffset(FlatBufferBuilder builder, int value) {

        builder.addOffset(0, value, 0);
    }

    public static int endEnvelope(FlatBufferBuilder builder) {

        // required() is given the name (4) and value (8) positions, the two reference fields. The byte tag
        // at 6 is not passed.
        int end = builder.endTable();
        builder.required(end, 4);
        builder.required(end, 8);
        return end;
    }

    public final String readName() {

        // Positions follow 4 + 2 × slot: name slot 0 → 4, tag slot 1 → 6, value slot 2 → 8.
        // Returns null when no name was written.
        int begin = __offset(4);
        return begin != 0 ? __string(begin + bb_pos) : null;
    }

    public final byte readTypeTag() {

        // An absent tag reads as 0, which dispatch treats as no value.
        int begin = __offset(6);
        return begin != 0 ? bb.get(begin + bb_pos) : 0;
    }

    public final Table readValue(Table output) {

        // Fills the caller's object rather than allocating one. Returns null and never calls __union
        // when no value was written.
        int begin = __offset(8);
        if (begin != 0) {
            __union(output, begin + bb_pos);
            return output;
        }
        return null;
    }

    // Tag 0 means no value; unknown tags are ignored.
    public final void dispatch(SessionEvent.SessionEventVisitor visitor) {

        switch (readTypeTag()) {

            case 0: {
                visitor.visitNone(null);
                return;
            }
            case 1: {
                CreatedEvent created = new CreatedEvent();
                readValue(created);
                visitor.visitCreated(created);
                return;
            }
            case 2: {
                ClosedEvent closed = new ClosedEvent();
                readValue(closed);
                visitor.visitClosed(closed);
                return;
            }
            case 3: {
                SuspendedEvent suspended = new SuspendedEvent();
                readValue(suspended);
                visitor.visitSuspended(suspended);
                return;
            }
            case 4: {
                RestoredEvent restored = new RestoredEvent();
                readValue(restored);
                visitor.visitRestored(restored);
                return;
            }
        }
    }

    public static class SessionEnvelopePacker extends TablePacker {

        private UnionPacker value;
        private String text;

        @Override
        public int pack(FlatBufferBuilder builder) {

            // Value and string are packed before startTable, as every packer here does. The -1 is never
            // written because the slot is skipped when value is null.
            int valueOffset = (value != null) ? value.pack(builder) : -1;
            int stringOffset = builder.createString(text);
            // 3 equals the slots written below (0 to 2), so keep them in step when adding a field.
            builder.startTable(3);
            if (value != null) {
                SessionEnvelope.writeValueOffset(builder, valueOffset);
            }
            if (text != null) {
                SessionEnvelope.writeNameOffset(builder, stringOffset);
            }
            // Always written, as 0 when there is no value, so dispatch then calls visitNone.
            SessionEnvelope.writeTypeTag(builder, value != null ? value.getType() : (byte) 0);
            return SessionEnvelope.endEnvelope(builder);
        }

        public SessionEnvelopePacker setValue(UnionPacker value) {
            this.value = value;
            return this;
        }

        public SessionEnvelopePacker setText(String value) {
            this.text = value;
            return this;
        }
    }
}

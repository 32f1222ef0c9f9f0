package app.sample;

import app.schema.TablePacker;
import app.schema.UnionPacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SampleEnvelopeTable extends Table {

    public static void writeValueOffset(FlatBufferBuilder builder, int value) {

        // Slot 1 is read at position 6 (4 + 2 × 1). The tag in slot 0 is read at 4.
        builder.addOffset(1, value, 0);
    }

    public static void writeTypeTag(FlatBufferBuilder builder, byte value) {

        builder.addByte(0, value, 0);
    }

    public static int endEnvelope(FlatBufferBuilder builder) {

        // Only the value position, 6, goes to required(), since the tag at 4 is a byte.
        int end = builder.endTable();
        builder.required(end, 6);
        return end;
    }

    public final byte readTypeTag() {

        // An absent tag reads as 0, which is the no-value case in dispatch.
        int begin = __offset(4);
        return begin != 0 ? bb.get(begin + bb_pos) : 0;
    }

    public final Table readValue(Table output) {

        // Returns null without calling __union when no value was written.
        int begin = __offset(6);
        if (begin != 0) {
            __union(output, begin + bb_pos);
            return output;
        }
        return null;
    }

    // Tag 0 means no value; unknown tags are ignored.
    public final void dispatch(SampleEnvelope.SampleEnvelopeVisitor visitor) {

        switch (readTypeTag()) {

            case 0: {
                visitor.visitNone(null);
                return;
            }
            case 1: {
                SampleHolder holder = new SampleHolder();
                readValue(holder);
                visitor.visitHolder(holder);
                return;
            }
            case 2: {
                SampleContainer container = new SampleContainer();
                readValue(container);
                visitor.visitContainer(container);
                return;
            }
        }
    }

    public static class SampleEnvelopeTablePacker extends TablePacker {

        private UnionPacker value;

        @Override
        public int pack(FlatBufferBuilder builder) {

            // The value is packed before startTable. The -1 is never written since its slot is skipped on
            // null.
            int valueOffset = (value != null) ? value.pack(builder) : -1;
            builder.startTable(2);
            if (value != null) {
                SampleEnvelopeTable.writeValueOffset(builder, valueOffset);
            }
            // Always written. A null value gives tag 0, so dispatch calls visitNone.
            SampleEnvelopeTable.writeTypeTag(builder, value != null ? value.getType() : (byte) 0);
            return SampleEnvelopeTable.endEnvelope(builder);
        }

        public SampleEnvelopeTablePacker setValue(UnionPacker value) {
            this.value = value;
            return this;
        }
    }
}

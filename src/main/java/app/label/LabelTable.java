/*
 * Writes a three-slot table holding a string, a union value and that value's byte tag.
 * LabelTablePacker packs the union member and the string first, then opens the table. It writes
 * the references and the tag through the static write methods and closes with endEnvelope, which
 * checks both reference fields.
 */
package app.label;

import app.schema.TablePacker;
import app.schema.UnionPacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class LabelTable extends Table {

    public static void writeValueRef(FlatBufferBuilder builder, int value) {

        // Slot 2 is at vtable position 8, which endEnvelope passes to required().
        builder.addOffset(2, value, 0);
    }

    public static void writeTypeTag(FlatBufferBuilder builder, byte value) {

        // Slot 1 is at position 6; a tag equal to the default 0 is not stored unless the builder
        // forces defaults.
        builder.addByte(1, value, 0);
    }

    public static void writeTextRef(FlatBufferBuilder builder, int value) {

        builder.addOffset(0, value, 0);
    }

    public static int endEnvelope(FlatBufferBuilder builder) {

        int end = builder.endTable();
        // required() gets text (4, slot 0) and value (8, slot 2). The byte tag at 6 is not passed.
        builder.required(end, 4);
        builder.required(end, 8);
        return end;
    }

    public static class LabelTablePacker extends TablePacker {

        private UnionPacker value;
        private String text;

        @Override
        public int pack(FlatBufferBuilder builder) {

            // Value and text are packed before startTable(3). The 3 matches slots 0 to 2 written below.
            int valueOffset = (value != null) ? value.pack(builder) : -1;
            int textOffset = builder.createString(text);
            builder.startTable(3);
            if (value != null) {
                LabelTable.writeValueRef(builder, valueOffset);
            }
            if (text != null) {
                LabelTable.writeTextRef(builder, textOffset);
            }
            // With no value the tag is 0, equal to the field default, so the builder leaves the
            // byte out.
            LabelTable.writeTypeTag(builder, value != null ? value.getType() : (byte) 0);
            return LabelTable.endEnvelope(builder);
        }

        /**
         * The value's getType() becomes the stored tag; for example, a LabelEnvelope from ofText
         * gives 7.
         */
        public LabelTablePacker setValue(UnionPacker value) {
            this.value = value;
            return this;
        }

        public LabelTablePacker setText(String value) {
            this.text = value;
            return this;
        }
    }
}

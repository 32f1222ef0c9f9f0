/*
 * Builds a one-slot table whose only field is a string reference, which is checked as required
 * when the table ends. The packer creates the string first, opens the table, writes the reference
 * into slot 0 and closes through endText. LabelEnvelope.ofText wraps this packer under tag 7.
 */
package app.label;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class LabelText extends Table {

    public static void writeTextRef(FlatBufferBuilder builder, int value) {

        builder.addOffset(0, value, 0);
    }

    public static int endText(FlatBufferBuilder builder) {

        int end = builder.endTable();
        // Position 4 is slot 0, the text reference.
        builder.required(end, 4);
        return end;
    }

    public static class LabelTextPacker extends TablePacker {

        private String text;

        @Override
        public int pack(FlatBufferBuilder builder) {

            // The string is packed before startTable. With null text the slot is left unwritten.
            int textOffset = builder.createString(text);
            builder.startTable(1);
            if (text != null) {
                LabelText.writeTextRef(builder, textOffset);
            }
            return LabelText.endText(builder);
        }

        public LabelTextPacker setText(String value) {
            this.text = value;
            return this;
        }
    }
}

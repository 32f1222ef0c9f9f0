package app.label;

import h.c.b.a;
import h.c.b.b;
import h.c.b.c;
import h.c.b.d_2;

public final class LabelTable extends c {

    public static void writeValueRef(b builder, int value) {

        builder.j(2, value, 0);
    }

    public static void writeTypeTag(b builder, byte value) {

        builder.d(1, value, 0);
    }

    public static void writeTextRef(b builder, int value) {

        builder.j(0, value, 0);
    }

    public static int finishEnvelope(b builder) {

        int end = builder.o();
        // D gets text (4, slot 0) and value (8, slot 2). The byte tag at 6 is not passed.
        builder.D(end, 4);
        builder.D(end, 8);
        return end;
    }

    public static class LabelTablePacker extends a {

        private d_2 value;
        private String text;

        @Override
        public int a(b builder) {

            // Value and text are packed before H(3). The 3 matches slots 0 to 2 written below.
            int valueOffset = (value != null) ? value.a(builder) : -1;
            int textOffset = builder.m(text);
            builder.H(3);
            if (value != null) {
                LabelTable.writeValueRef(builder, valueOffset);
            }
            if (text != null) {
                LabelTable.writeTextRef(builder, textOffset);
            }
            // Written even with no value, as tag 0.
            LabelTable.writeTypeTag(builder, value != null ? value.b() : (byte) 0);
            return LabelTable.finishEnvelope(builder);
        }

        public LabelTablePacker setValue(d_2 value) {
            this.value = value;
            return this;
        }

        public LabelTablePacker setText(String value) {
            this.text = value;
            return this;
        }
    }
}

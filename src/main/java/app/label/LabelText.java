package app.label;

import h.c.b.a;
import h.c.b.b;
import h.c.b.c;

public final class LabelText extends c {

    public static void writeTextRef(b builder, int value) {

        builder.j(0, value, 0);
    }

    public static int finishText(b builder) {

        int end = builder.o();
        // Position 4 is slot 0, the text reference.
        builder.D(end, 4);
        return end;
    }

    public static class LabelTextPacker extends a {

        private String text;

        @Override
        public int a(b builder) {

            // The string is packed before H. With null text the slot is left unwritten.
            int textOffset = builder.m(text);
            builder.H(1);
            if (text != null) {
                LabelText.writeTextRef(builder, textOffset);
            }
            return LabelText.finishText(builder);
        }

        public LabelTextPacker setText(String value) {
            this.text = value;
            return this;
        }
    }
}

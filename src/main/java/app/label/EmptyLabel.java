package app.label;

import h.c.b.a;
import h.c.b.b;
import h.c.b.c;

public final class EmptyLabel extends c {

    public static int readRoot(b builder) {

        return builder.o();
    }

    public static class EmptyLabelPacker extends a {

        @Override
        public int a(b builder) {

            // No fields, so this label is carried only by tag 4 in LabelEnvelope.
            builder.H(0);
            return EmptyLabel.readRoot(builder);
        }
    }
}

package app.session;

import h.c.b.a;
import h.c.b.b;
import h.c.b.c;

public final class RestoredEvent extends c {

    public static int readRoot(b builder) {

        return builder.o();
    }

    public static class RestoredEventPacker extends a {

        @Override
        public int a(b builder) {

            // No fields, so this event is carried only by tag 4 in SessionEnvelope.
            builder.H(0);
            return RestoredEvent.readRoot(builder);
        }
    }
}

package app.session;

import h.c.b.a;
import h.c.b.b;
import h.c.b.c;

public final class CreatedEvent extends c {

    public static int readRoot(b builder) {

        return builder.o();
    }

    public static class CreatedEventPacker extends a {

        @Override
        public int a(b builder) {

            // No fields, so this event is carried only by tag 1 in SessionEnvelope.
            builder.H(0);
            return CreatedEvent.readRoot(builder);
        }
    }
}

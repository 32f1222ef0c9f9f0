package app.event.legacy;

import h.c.b.a;
import h.c.b.b;
import h.c.b.c;

/**
 * Legacy label table, carried by tag 5 in LabelEnvelope.
 */
public final class LegacyNestedWriter extends c {

  public static class LegacyNestedBuilder extends a {

    @Override
    public int a(b builder) {
      // No fields are written.
      builder.H(0);
      return builder.o();
    }
  }
}

package app.session.protocol;

/**
 * Has no fields, so only kind 12 of the enclosing message identifies it.
 */
public final class SessionReset extends h.c.b.c {

  public static int endSessionReset(h.c.b.b _builder) {
    int o = _builder.o();
    return o;
  }

  public static class SessionResetBuilder extends h.c.b.a {

    public SessionResetBuilder() {

    }

    @Override
    public int a(h.c.b.b builder) {
      builder.H(0);
      return SessionReset.endSessionReset(builder);
    }
  }
}

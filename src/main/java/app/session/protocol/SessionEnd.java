package app.session.protocol;

/**
 * Has no fields, so only kind 18 of the enclosing message identifies it.
 */
public final class SessionEnd extends h.c.b.c {

  public static int endSessionEnd(h.c.b.b _builder) {
    int o = _builder.o();
    return o;
  }

  public static class SessionEndBuilder extends h.c.b.a {

    public SessionEndBuilder() {

    }

    @Override
    public int a(h.c.b.b builder) {
      builder.H(0);
      return SessionEnd.endSessionEnd(builder);
    }
  }
}

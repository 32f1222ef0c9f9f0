package app.session.protocol;

/**
 * Has no fields, so only kind 9 of the enclosing message identifies it.
 */
public final class SessionTimeout extends h.c.b.c {

  public static int endSessionTimeout(h.c.b.b _builder) {
    int o = _builder.o();
    return o;
  }

  public static class SessionTimeoutBuilder extends h.c.b.a {

    public SessionTimeoutBuilder() {

    }

    @Override
    public int a(h.c.b.b builder) {
      builder.H(0);
      return SessionTimeout.endSessionTimeout(builder);
    }

  }
}

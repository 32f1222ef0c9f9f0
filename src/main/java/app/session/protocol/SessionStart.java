package app.session.protocol;

/**
 * Has no fields; kind 6 identifies it, and handlers must implement the abstract visitSessionStart.
 */
public final class SessionStart extends h.c.b.c {

  public static int endSessionStart(h.c.b.b _builder) {
    int o = _builder.o();
    return o;
  }

  public static class SessionStartBuilder extends h.c.b.a {

    public SessionStartBuilder() {

    }

    @Override
    public int a(h.c.b.b builder) {
      builder.H(0);
      return SessionStart.endSessionStart(builder);
    }
  }
}

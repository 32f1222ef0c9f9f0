package app.session.protocol;

/**
 * Has no fields, so only kind 7 of the enclosing message identifies it.
 */
public final class SessionClose extends h.c.b.c {

  public static int endSessionClose(h.c.b.b _builder) {
    int o = _builder.o();
    return o;
  }

  public static class SessionCloseBuilder extends h.c.b.a {

    public SessionCloseBuilder() {

    }

    @Override
    public int a(h.c.b.b builder) {
      builder.H(0);
      int table = SessionClose.endSessionClose(builder);
      return table;
    }
  }
}

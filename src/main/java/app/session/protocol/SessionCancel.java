package app.session.protocol;

/**
 * Has no fields, so only kind 11 of the enclosing message identifies it.
 */
public final class SessionCancel extends h.c.b.c {

  public static int endSessionCancel(h.c.b.b _builder) {
    int _offset = _builder.o();
    return _offset;
  }

  public static class SessionCancelBuilder extends h.c.b.a {

    public SessionCancelBuilder() {
    }

    @Override
    public int a(h.c.b.b builder) {
      builder.H(0);
      return  SessionCancel.endSessionCancel(builder);
    }
  }

}

package app.session.protocol;

/**
 * Has no fields, so only kind 17 of the enclosing message identifies it.
 */
public final class SessionAck extends h.c.b.c {

  public static int endSessionAck(h.c.b.b _builder) {
    int o = _builder.o();
    return o;
  }

  public static class SessionAckBuilder extends h.c.b.a {

    public SessionAckBuilder() {

    }

    @Override
    public int a(h.c.b.b builder) {
      builder.H(0);
      return SessionAck.endSessionAck(builder);
    }
  }
}

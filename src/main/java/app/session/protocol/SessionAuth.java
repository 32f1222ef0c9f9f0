package app.session.protocol;

/**
 * Sent as message kind 3. Token uses slot 0, read at b(4); active uses slot 1, read at b(6) as a
 * byte where nonzero means true.
 */
public final class SessionAuth extends h.c.b.c {

  public String getToken() { int o = b(4); return o != 0 ? c(o + a_4) : null; }
  public boolean isActive() { int o = b(6); return o != 0 ? 0!=b_4.get(o + a_4) : false; }

  public static int endSessionAuth(h.c.b.b _builder) {
    int _end = _builder.o();
    return _end;
  }
  public static void putToken(h.c.b.b _builder, int token) { _builder.j(0, token, 0); }
  public static void putActive(h.c.b.b _builder, boolean active) { _builder.a(1, active, false); }


  public static class SessionAuthBuilder extends h.c.b.a {
    private String token;
    private boolean active;

    @Override
    public int a(h.c.b.b builder) {
      int tokenOffset = builder.m(token);
      builder.H(2);
      // A null token leaves slot 0 unput.
      if (token != null) SessionAuth.putToken(builder, tokenOffset);
      SessionAuth.putActive(builder, active);

      int table = SessionAuth.endSessionAuth(builder);
      return table;
    }

    public SessionAuthBuilder setToken(String token) {
      this.token = token;
      return this;
    }

    public SessionAuthBuilder setActive(boolean active) {
      this.active = active;
      return this;
    }
  }

}

package app.session.protocol;

/**
 * Sent as message kind 4; the single mode field uses slot 0, read at b(4).
 */
public final class SessionMode extends h.c.b.c {

  public short getMode() { int o = b(4); return o != 0 ? b_4.getShort(o + a_4) : 0; }

  public static int endSessionMode(h.c.b.b _builder) {
    int _end = _builder.o();
    return _end;
  }
  public static void putMode(h.c.b.b _builder, short  mode) { _builder.k(0, mode, 0); }

  public static class SessionModeBuilder extends h.c.b.a {
    private short mode;

    @Override
    public int a(h.c.b.b _builder) {
      // One slot, matching the single put.
      _builder.H(1);
      SessionMode.putMode(_builder, mode);
      int _o = SessionMode.endSessionMode(_builder);

      return _o;
    }

    public SessionModeBuilder setMode(short value) {
      this.mode = value; return this;
    }
  }
}

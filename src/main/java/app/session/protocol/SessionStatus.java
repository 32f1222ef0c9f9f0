package app.session.protocol;

/**
 * Sent as message kind 2. Status uses slot 0, read at b(4); reason uses slot 1, read at b(6). Both
 * read 0 when absent.
 */
public final class SessionStatus extends h.c.b.c {

  public short getReason() { int o = b(6); return o != 0 ? b_4.getShort(o + a_4) : 0; }
  public short getStatus() { int o = b(4); return o != 0 ? b_4.getShort(o + a_4) : 0; }

  public static int endSessionStatus(h.c.b.b _builder) {
    int _end = _builder.o();
    return _end;
  }
  public static void putReason(h.c.b.b _builder, short  reason) { _builder.k(1, reason, 0); }
  public static void putStatus(h.c.b.b _builder, short  status) { _builder.k(0, status, 0); }

  public static class SessionStatusBuilder extends h.c.b.a {
    private short reason;
    private short status;

    @Override
    public int a(h.c.b.b builder) {
      // H(2) matches the two put calls below.
      builder.H(2);
      SessionStatus.putReason(builder, reason);
      SessionStatus.putStatus(builder, status);
      int table = SessionStatus.endSessionStatus(builder);
      return table;
    }

    public SessionStatusBuilder setStatus(short status) {
      this.status = status;
      return this;
    }

    public SessionStatusBuilder setReason(short reason) {
      this.reason = reason;
      return this;
    }
  }
}

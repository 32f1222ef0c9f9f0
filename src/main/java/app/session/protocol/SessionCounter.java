package app.session.protocol;

/**
 * Sent as message kind 1. Count is an int in slot 0, read at b(4), and reads 0 when absent.
 */
public final class SessionCounter extends h.c.b.c {

  public int getCount() { int o = b(4); return o != 0 ? b_4.getInt(o + a_4) : 0; }

  public static int endSessionCounter(h.c.b.b _builder) {
    int _o = _builder.o();
    return _o;
  }
  public static void putCount(h.c.b.b _builder, int count) { _builder.f(0, count, 0); }


  public static class SessionCounterBuilder extends h.c.b.a {

    private int count;

    public SessionCounterBuilder() {
      count = 0;
    }

    @Override
    public int a(h.c.b.b builder) {
      builder.H(1);
      SessionCounter.putCount(builder, count);
       return SessionCounter.endSessionCounter(builder);
    }

    public SessionCounterBuilder setCount(int counter) {
      this.count = counter ; return this;
    }
  }
}

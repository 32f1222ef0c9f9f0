package app.session.protocol;

/**
 * Sent as message kind 5; priority uses slot 0, read at b(4). Every handler must implement
 * visitSessionPriority, which is abstract.
 */
public final class SessionPriority extends h.c.b.c {

  public short getPriority() { int o = b(4); return o != 0 ? b_4.getShort(o + a_4) : 0; }

  public static int endSessionPriority(h.c.b.b _builder) {
    int _o = _builder.o();
    return _o;
  }
  public static void putPriority(h.c.b.b _builder, short  priority) { _builder.k(0, priority, 0); }

  public static class SessionPriorityBuilder extends h.c.b.a {
    private short priority;

    public SessionPriorityBuilder() {
      this.priority = 0;
    }

    @Override
    public int a(h.c.b.b builder) {
      builder.H(1);
      SessionPriority.putPriority(builder, this.priority);
      int table = SessionPriority.endSessionPriority(builder);
      return table;
    }

    public SessionPriorityBuilder setPriority(short value) {
      this.priority = value; return this;
    }
  }
}

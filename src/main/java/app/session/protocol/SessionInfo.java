package app.session.protocol;

/**
 * Sent as message kind 10. Level uses slot 0, read at b(4); message uses slot 1, read at b(6).
 */
public final class SessionInfo extends h.c.b.c {

  public String getMessage() { int o = b(6); return o != 0 ? c(o + a_4) : null; }
  public short getLevel() { int o = b(4); return o != 0 ? b_4.getShort(o + a_4) : 0; }

  public static int endSessionInfo(h.c.b.b _builder) {
    int _end = _builder.o();
    _builder.D(_end, 6);  // message
    return _end;
  }
  public static void putCode(h.c.b.b _builder, int code) { _builder.j(1, code, 0); }
  public static void putLevel(h.c.b.b _builder, short  level) { _builder.k(0, level, 0); }

  public static class SessionInfoBuilder extends h.c.b.a {


		private short level;
		private String message;

		@Override
		public int a(h.c.b.b _builder) {
			int _offset = _builder.m(message);
			_builder.H(2);
			// A null message leaves slot 1 unput, and _offset then goes unused.
			if (message != null) SessionInfo.putCode(_builder, _offset);
			SessionInfo.putLevel(_builder, level);
			int  _root = SessionInfo.endSessionInfo(_builder);

			return  _root;
		}

		public SessionInfoBuilder() {

		}

    public SessionInfoBuilder setMessage(String value) {
			this.message = value; return this;
		}
		public SessionInfoBuilder setLevel(short value) {
			this.level = value; return this;
		}
	}
}

/*
 * Carries a short level and a required message string in a FlatBuffers table. SessionInfoBuilder
 * collects both; pack creates the message string, opens a two-slot table, puts both fields and
 * closes it, and endSessionInfo then checks that the message was set.
 */
package app.session.protocol;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Sent as message kind 10. Level uses slot 0, read at __offset(4); message uses slot 1, read at __offset(6).
 */
public final class SessionInfo extends Table {

  public String getMessage() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public short getLevel() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }

  public static int endSessionInfo(FlatBufferBuilder _builder) {
    int _end = _builder.endTable();
    // The 6 is the message's vtable offset, 4 + 2 × slot 1; required raises an error when the
    // table ends without that field.
    _builder.required(_end, 6);  // message
    return _end;
  }
  public static void putMessage(FlatBufferBuilder _builder, int message) { _builder.addOffset(1, message, 0); }
  public static void putLevel(FlatBufferBuilder _builder, short  level) { _builder.addShort(0, level, 0); }

  public static class SessionInfoBuilder extends TablePacker {


		private short level;
		private String message;

		@Override
		public int pack(FlatBufferBuilder _builder) {
			int messageOffset = _builder.createString(message);
			_builder.startTable(2);
			// A null message leaves slot 1 unput, and messageOffset then goes unused.
			if (message != null) SessionInfo.putMessage(_builder, messageOffset);
			// A level of 0 equals the default and by default is not written; getLevel then reads 0
			// from the missing slot.
			SessionInfo.putLevel(_builder, level);
			return SessionInfo.endSessionInfo(_builder);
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

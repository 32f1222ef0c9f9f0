/*
 * Reads and writes the FlatBuffers envelope around a session payload: an identifier, a timestamp,
 * a name, a kind byte and a union payload. SessionMessageBuilder packs its SessionUnion payload
 * first, takes the union's type byte as the kind, and writes the five-slot table, with identifier,
 * name and payload required. On the read side, wrap positions the accessor on a buffer, and
 * dispatch reads the kind, builds the matching table type, points it at the payload through
 * readPayload and calls the handler's visit method for that kind.
 */
package app.session.protocol;

import app.sample.SampleEnvelopeTable;
import app.schema.TablePacker;
import app.schema.UnionPacker;
import app.session.SessionEnvelope;
import app.store.index.IndexEntry;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;

/**
 * Identifier is slot 0 at __offset(4), timestamp slot 1 at __offset(6), name slot 2 at __offset(8), kind slot 3 at
 * __offset(10), payload slot 4 at __offset(12).
 */
public final class SessionMessage extends Table {
  /**
   * Repositions this same object on a new table and returns it, so one accessor can be reused
   * across messages.
   */
  public SessionMessage wrap(int _i, ByteBuffer _bb) {
    init(_i, _bb);
    return this;
  }

  public void init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
  }

  public void dispatch(SessionUnion.SessionUnionHandler handler) {
    // Each case builds a fresh accessor of the type matching the kind number chosen by
    // SessionUnion's factories; kinds with no case, including negative bytes, fall to default and
    // call no handler.
    switch (getKind()) {
      case 0:
        // Kind 0 names no payload type, so visitUnknown receives null rather than a table.
        handler.visitUnknown(null);
        break;
      case 1:
      {
        SessionCounter payload = new SessionCounter();
        readPayload(payload);
        handler.visitSessionCounter(payload);

        break;
      }
      case 2: {
        SessionStatus payload = new SessionStatus();
        readPayload(payload);
        handler.visitSessionStatus(payload);
        break;
      }
      case 3: {
        SessionAuth payload = new SessionAuth();
        readPayload(payload);
        handler.visitSessionAuth(payload);
        break;
      }
      case 4: {
        SessionMode payload = new SessionMode();
        readPayload(payload);
        handler.visitSessionMode(payload);
        break;
      }
      case 5: {
        SessionPriority payload = new SessionPriority();
        readPayload(payload);
        handler.visitSessionPriority(payload);
        break;
      }
      case 6: {
        SessionStart payload = new SessionStart();
        readPayload(payload);
        handler.visitSessionStart(payload);
        break;
      }
      case 7: {
        SessionClose payload = new SessionClose();
        readPayload(payload);
        handler.visitSessionClose(payload);
        break;
      }
      case 8: {
        SessionEnvelope payload = new SessionEnvelope();
        readPayload(payload);
        handler.visitBackendSession(payload);
        break;
      }
      case 9:{
        SessionTimeout payload = new SessionTimeout();
        readPayload(payload);
        handler.visitSessionTimeout(payload);
        break;
      }
      case 10: {
        SessionInfo payload = new SessionInfo();
        readPayload(payload);
        handler.visitSessionInfo(payload);
        break;
      }
      case 11:{
        SessionCancel payload = new SessionCancel();
        readPayload(payload);
        handler.visitSessionCancel(payload);
        break;
      }
      case 12:{
        SessionReset payload = new SessionReset();
        readPayload(payload);
        handler.visitSessionReset(payload);
        break;
      }
      case 13:{
        SessionKeepAlive payload = new SessionKeepAlive();
        readPayload(payload);
        handler.visitSessionKeepAlive(payload);
        break;
      }
      case 14:{
        IndexEntry payload = new IndexEntry();
        readPayload(payload);
        handler.visitSessionLog(payload);
        break;
      }
      case 15:{
        SampleEnvelopeTable payload = new SampleEnvelopeTable();
        readPayload(payload);
        handler.visitCommandSession(payload);
        break;
      }
      case 16:{
        SessionNoop payload = new SessionNoop();
        readPayload(payload);
        handler.visitSessionNoop(payload);
        break;
      }
      case 17:{
        SessionAck payload = new SessionAck();
        readPayload(payload);
        handler.visitSessionAck(payload);
        break;
      }
      case 18:{
        SessionEnd payload = new SessionEnd();
        readPayload(payload);
        handler.visitSessionEnd(payload);
        break;
      }
      default:
        break;
    }
  }

  public Table readPayload(Table _t) {
    // The union value sits in slot 4, vtable offset 4 + 2 × 4 = 12; __union points _t at the table
    // that field references.
    int o = __offset(12);
    if (o != 0) {
      __union(_t, o + bb_pos);
    } else {
      // With no payload field, null is returned in place of the table that was passed in.
      _t = null;
    }
    return _t;
  }

  /**
   * Reads the kind byte from slot 3, offset 10; an absent field gives 0, the same as a message
   * with no payload type.
   */
  public byte getKind() {
    int o = __offset(10);
    return o != 0 ? bb.get(o + bb_pos) : 0;
  }

  public String getIdentifier() {
    int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public String getName() {
    int o = __offset(8);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public long getTimestamp() {
    int o = __offset(6);
    return o != 0 ? bb.getLong(o + bb_pos) : 0;
  }

  /**
   * The numbers passed to required() are those used by getIdentifier, getName and readPayload.
   */
  public static int endSessionMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    // Each number is a vtable offset, 4 + 2 × slot: identifier slot 0 gives 4, name slot 2 gives
    // 8, payload slot 4 gives 12; required raises an error if that field was not put.
    builder.required(o, 4);  //id
    builder.required(o, 8);   //name
    builder.required(o, 12);  //payload
    return o;
  }

  public static void putIdentifier(FlatBufferBuilder builder, int offset) {
    builder.addOffset(0, offset, 0);
  }

  public static void putName(FlatBufferBuilder builder, int offset) {
    builder.addOffset(2, offset, 0);
  }

  public static void putTimestamp(FlatBufferBuilder builder, long timestamp) {
    builder.addLong(1, timestamp, 0);
  }

  /**
   * Kind is a byte in slot 3 with default 0, so kind 0 is left out unless the builder forces
   * defaults, and getKind still reads 0.
   */
  public static void putKind(FlatBufferBuilder builder, byte kind) {
    builder.addByte(3, kind, 0);
  }

  public static void putPayload(FlatBufferBuilder builder, int payload) {
    builder.addOffset(4, payload, 0);
  }

  public static class SessionMessageBuilder extends TablePacker {

    /**
     * Supplies both the payload table and, through getType, the kind byte written beside it.
     */
    private UnionPacker payload;
    private String identifier;
    private String name;
    private long timestamp;

    public SessionMessageBuilder() {

    }

    @Override
    public int pack(FlatBufferBuilder builder) {
      // The payload table is built first because FlatBufferBuilder forbids starting one table
      // while another is open; the -1 for no payload is never passed to putPayload.
      int payloadOffset = payload == null ? -1 : payload.pack(builder);
      int nameOffset = builder.createString(name);
      int idOffset = builder.createString(identifier);
      // Payload, name and identifier are all written before startTable(5); after it only puts follow. Five
      // slots, 0 to 4.
      builder.startTable(5);
      // Puts may come in any order since each names its slot; timestamp is put every time, while
      // the three offsets are put only for non-null inputs.
      SessionMessage.putTimestamp(builder, timestamp);
      if (payload != null) SessionMessage.putPayload(builder, payloadOffset);
      if (name != null) SessionMessage.putName(builder, nameOffset);
      if (identifier != null) SessionMessage.putIdentifier(builder, idOffset);
      // a message without payload is written with kind 0 (none)
      SessionMessage.putKind(builder, payload == null ? 0 : payload.getType());

      return SessionMessage.endSessionMessage(builder);
    }

    /**
     * Setters store the given references and return this, so a message is assembled as a chain
     * ending in pack.
     */
    public SessionMessageBuilder setPayload(UnionPacker payload) {
      this.payload = payload; return this;
    }

    public SessionMessageBuilder setIdentifier(String identifier) {
      this.identifier = identifier; return this;
    }

    public SessionMessageBuilder setName(String name) {
      this.name = name; return this;
    }

    public SessionMessageBuilder setTimestamp(long timestamp) {
      this.timestamp = timestamp; return this;
    }

  }

}

/*
 * Pairs a payload builder with the kind byte that identifies it inside a SessionMessage, and
 * defines the handler that receives decoded payloads. Each static factory fixes the kind for one
 * builder type, pack delegates to the wrapped builder, and SessionMessageBuilder reads getType to
 * write the kind field. SessionMessage.dispatch maps the same numbers back to table types and
 * visit methods, so a factory's number and the matching dispatch case must stay equal.
 */
package app.session.protocol;

import app.sample.SampleEnvelopeTable;
import app.schema.TablePacker;
import app.schema.UnionPacker;
import app.session.SessionEnvelope;
import app.store.index.IndexEntry;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionUnion extends UnionPacker {
  /**
   * Kind number written to the message's kind slot, fixed at construction by the chosen factory.
   */
  private byte type;
  private TablePacker value;

  /**
   * Private so that only the factories below, each tied to one builder type, can set the kind.
   */
  private SessionUnion(byte type, TablePacker value){
    this.type = type;
    this.value = value;
  }

  @Override
  public int pack(FlatBufferBuilder builder) {
    // Delegates fully: the wrapped builder writes its own table, and the returned offset becomes
    // the message's payload field.
    return value.pack(builder);
  }

  @Override
  public byte getType() {
    return this.type;
  }

  /**
   * Numbers 1 through 12 follow the dispatch cases in order; for example fromSessionCounter gives
   * 1, and dispatch turns kind 1 back into a SessionCounter.
   */
  public static SessionUnion fromSessionCounter(SessionCounter.SessionCounterBuilder sessionCounter){
    return new SessionUnion((byte)1, sessionCounter);
  }

  public static SessionUnion fromSessionStatus(SessionStatus.SessionStatusBuilder sessionStatus){
    return new SessionUnion((byte)2, sessionStatus);
  }

  public static SessionUnion fromSessionAuth(SessionAuth.SessionAuthBuilder sessionAuth){
    return new SessionUnion((byte)3,sessionAuth);
  }

  public static SessionUnion fromSessionMode(SessionMode.SessionModeBuilder sessionMode){
    return new SessionUnion((byte)4,
        sessionMode);
  }

  public static SessionUnion fromSessionPriority(SessionPriority.SessionPriorityBuilder sessionPriority){
    return new SessionUnion((byte)5,
        sessionPriority);
  }

  public static SessionUnion fromSessionStart(SessionStart.SessionStartBuilder sessionStart){
    return new SessionUnion((byte)6,
        sessionStart);
  }
  public static SessionUnion fromSessionClose(SessionClose.SessionCloseBuilder sessionClose){
    return new SessionUnion((byte)7,
        sessionClose);
  }
  public static SessionUnion fromBackendSession(SessionEnvelope.SessionEnvelopePacker sessionEnvelope){
    return new SessionUnion((byte)8,
        sessionEnvelope);
  }

  public static SessionUnion fromSessionTimeout(SessionTimeout.SessionTimeoutBuilder sessionTimeout){
    return new SessionUnion((byte)9,
        sessionTimeout);
  }

  public static SessionUnion fromSessionInfo(SessionInfo.SessionInfoBuilder sessionInfo){
    return new SessionUnion((byte)10,
        sessionInfo);
  }

  public static SessionUnion fromSessionCancel(SessionCancel.SessionCancelBuilder sessionCancel){
    return new SessionUnion((byte)11,
        sessionCancel);
  }

  public static SessionUnion fromSessionReset(SessionReset.SessionResetBuilder sessionReset){
    return new SessionUnion((byte)12, sessionReset);
  }
  /**
   * Kind 15 wraps a SampleEnvelopeTable packer; dispatch decodes it into a SampleEnvelopeTable for
   * visitCommandSession.
   */
  public static SessionUnion fromCommandSession(SampleEnvelopeTable.SampleEnvelopeTablePacker commandSession) {
    return new SessionUnion((byte)15, commandSession);
  }
  public static SessionUnion fromSessionAck(SessionAck.SessionAckBuilder ack) {
    return new SessionUnion((byte)17, ack);
  }
  public static SessionUnion fromSessionEnd(SessionEnd.SessionEndBuilder end) {
    return new SessionUnion((byte)18, end);
  }

  /**
   * Subclasses override the visit methods they need; all but two default to doing nothing, while
   * visitSessionPriority and visitSessionStart are abstract and must be implemented.
   */
  public static abstract class SessionUnionHandler {

    public void visitSessionCounter(SessionCounter sessionCounter) {}

    public void visitSessionStatus(SessionStatus sessionStatus) {

    }

    public void visitSessionAuth(SessionAuth sessionAuth) {

    }

    public void visitSessionMode(SessionMode sessionMode) {

    }

    public abstract void visitSessionPriority(SessionPriority sessionPriority);

    public abstract void visitSessionStart(SessionStart sessionStart);

    public void visitSessionClose(SessionClose sessionClose) {

    }

    /**
     * Receives kind 8 payloads, decoded as SessionEnvelope.
     */
    public void visitBackendSession(SessionEnvelope backendSession) {

    }

    public void visitSessionTimeout(SessionTimeout sessionTimeout) {

    }

    public void visitSessionInfo(SessionInfo sessionInfo) {

    }

    public void visitSessionCancel(SessionCancel sessionCancel) {

    }

    public void visitSessionReset(SessionReset sessionReset){}

    /**
     * Called for kind 0 with a null argument, since such a message names no payload type.
     */
    public void visitUnknown(Table unknown) {

    }

    public void visitSessionKeepAlive(SessionKeepAlive sessionKeepAlive){

    }

    public void visitSessionLog(IndexEntry  sessionLog) {

    }

    public void visitSessionNoop(SessionNoop sessionNoop) {

    }

    public void visitCommandSession(SampleEnvelopeTable commandSession) {

    }

    public void visitSessionAck(SessionAck sessionAck) {

    }

    public void visitSessionEnd(SessionEnd sessionEnd) {

    }
  }
}

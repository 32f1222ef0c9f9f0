package app.session;

import app.label.EmptyLabel;
import app.label.LabelEnvelope;
import app.label.LabelTable;
import app.label.LabelText;
import app.event.legacy.LegacyNestedWriter;
import app.sample.SampleContainer;
import app.sample.SampleEnvelope;
import app.sample.SampleEnvelopeTable;
import app.sample.SampleHolder;
import app.sample.SampleRecord;
import app.schema.TablePacker;
import app.schema.UnionPacker;
import app.session.protocol.*;
import app.store.index.IndexEntry;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The session-message tables of app/session, app/sample and app/label, built and read back. */
public class SessionTablesTest {

    /** Packs a table as the root of a finished buffer, as FlatBuffers sends it. */
    private static ByteBuffer finish(TablePacker packer) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.finish(packer.pack(builder));
        return builder.dataBuffer();
    }

    private static int root(ByteBuffer bb) {
        return bb.getInt(bb.position()) + bb.position();
    }

    private static SessionMessage message(UnionPacker payload) {
        ByteBuffer bb = finish(new SessionMessage.SessionMessageBuilder()
                .setIdentifier("id-7").setName("chat").setTimestamp(1700000000123L).setPayload(payload));
        return new SessionMessage().wrap(root(bb), bb);
    }

    /** A union value for the kinds SessionUnion has no factory for (13, 14, 16): an empty table. */
    private static UnionPacker bare(int kind) {
        return new UnionPacker() {
            @Override public int pack(FlatBufferBuilder builder) { builder.startTable(0); return builder.endTable(); }
            @Override public byte getType() { return (byte) kind; }
        };
    }

    private static class Handler extends SessionUnion.SessionUnionHandler {
        final List<Object> visited = new ArrayList<>();
        @Override public void visitSessionCounter(SessionCounter v) { visited.add(v); }
        @Override public void visitSessionStatus(SessionStatus v) { visited.add(v); }
        @Override public void visitSessionAuth(SessionAuth v) { visited.add(v); }
        @Override public void visitSessionMode(SessionMode v) { visited.add(v); }
        @Override public void visitSessionPriority(SessionPriority v) { visited.add(v); }
        @Override public void visitSessionStart(SessionStart v) { visited.add(v); }
        @Override public void visitSessionClose(SessionClose v) { visited.add(v); }
        @Override public void visitBackendSession(SessionEnvelope v) { visited.add(v); }
        @Override public void visitSessionTimeout(SessionTimeout v) { visited.add(v); }
        @Override public void visitSessionInfo(SessionInfo v) { visited.add(v); }
        @Override public void visitSessionCancel(SessionCancel v) { visited.add(v); }
        @Override public void visitSessionReset(SessionReset v) { visited.add(v); }
        @Override public void visitSessionKeepAlive(SessionKeepAlive v) { visited.add(v); }
        @Override public void visitSessionLog(IndexEntry v) { visited.add(v); }
        @Override public void visitCommandSession(SampleEnvelopeTable v) { visited.add(v); }
        @Override public void visitSessionNoop(SessionNoop v) { visited.add(v); }
        @Override public void visitSessionAck(SessionAck v) { visited.add(v); }
        @Override public void visitSessionEnd(SessionEnd v) { visited.add(v); }
        @Override public void visitUnknown(Table v) { visited.add(v); }
    }

    private static Object dispatched(UnionPacker payload) {
        SessionMessage message = message(payload);
        assertEquals(payload.getType(), message.getKind());
        assertEquals("id-7", message.getIdentifier());
        assertEquals("chat", message.getName());
        assertEquals(1700000000123L, message.getTimestamp());
        Handler handler = new Handler();
        message.dispatch(handler);
        assertEquals(1, handler.visited.size());
        return handler.visited.get(0);
    }

    @Test
    public void eachMessageKindReachesItsHandlerWithItsValues() {
        SessionCounter counter = (SessionCounter) dispatched(SessionUnion.fromSessionCounter(
                new SessionCounter.SessionCounterBuilder().setCount(42)));
        assertEquals(42, counter.getCount());
        SessionStatus status = (SessionStatus) dispatched(SessionUnion.fromSessionStatus(
                new SessionStatus.SessionStatusBuilder().setStatus((short) 3).setReason((short) 4)));
        assertEquals(3, status.getStatus());
        assertEquals(4, status.getReason());
        SessionAuth auth = (SessionAuth) dispatched(SessionUnion.fromSessionAuth(
                new SessionAuth.SessionAuthBuilder().setToken("t0k").setActive(true)));
        assertEquals("t0k", auth.getToken());
        assertTrue(auth.isActive());
        assertEquals(2, ((SessionMode) dispatched(SessionUnion.fromSessionMode(
                new SessionMode.SessionModeBuilder().setMode((short) 2)))).getMode());
        assertEquals(7, ((SessionPriority) dispatched(SessionUnion.fromSessionPriority(
                new SessionPriority.SessionPriorityBuilder().setPriority((short) 7)))).getPriority());
        SessionInfo info = (SessionInfo) dispatched(SessionUnion.fromSessionInfo(
                new SessionInfo.SessionInfoBuilder().setLevel((short) 5).setMessage("low battery")));
        assertEquals(5, info.getLevel());
        assertEquals("low battery", info.getMessage());
        SessionEnvelope envelope = (SessionEnvelope) dispatched(SessionUnion.fromBackendSession(
                new SessionEnvelope.SessionEnvelopePacker().setText("backend")
                        .setValue(SessionEvent.ofSuspended(new SuspendedEvent.SuspendedEventPacker()))));
        assertEquals("backend", envelope.readName());
        assertEquals(3, envelope.readTypeTag());
        SampleEnvelopeTable samples = (SampleEnvelopeTable) dispatched(SessionUnion.fromCommandSession(
                new SampleEnvelopeTable.SampleEnvelopeTablePacker().setValue(SampleEnvelope.ofHolder(
                        new SampleHolder.SampleHolderPacker().setRecord(
                                new SampleRecord.SampleRecordPacker().setTicks(99L).setCode((short) 1))))));
        assertEquals(1, samples.readTypeTag());
        assertEquals(99L, ((SampleHolder) samples.readValue(new SampleHolder())).getRecord().getTicks());

        assertTrue(dispatched(SessionUnion.fromSessionStart(new SessionStart.SessionStartBuilder())) instanceof SessionStart);
        assertTrue(dispatched(SessionUnion.fromSessionClose(new SessionClose.SessionCloseBuilder())) instanceof SessionClose);
        assertTrue(dispatched(SessionUnion.fromSessionTimeout(new SessionTimeout.SessionTimeoutBuilder())) instanceof SessionTimeout);
        assertTrue(dispatched(SessionUnion.fromSessionCancel(new SessionCancel.SessionCancelBuilder())) instanceof SessionCancel);
        assertTrue(dispatched(SessionUnion.fromSessionReset(new SessionReset.SessionResetBuilder())) instanceof SessionReset);
        assertTrue(dispatched(bare(13)) instanceof SessionKeepAlive);
        assertTrue(dispatched(bare(14)) instanceof IndexEntry);
        assertTrue(dispatched(bare(16)) instanceof SessionNoop);
        assertTrue(dispatched(SessionUnion.fromSessionAck(new SessionAck.SessionAckBuilder())) instanceof SessionAck);
        assertTrue(dispatched(SessionUnion.fromSessionEnd(new SessionEnd.SessionEndBuilder())) instanceof SessionEnd);
    }

    @Test
    public void eachSessionEventReachesItsVisitor() {
        List<String> visited = new ArrayList<>();
        SessionEvent.SessionEventVisitor visitor = new SessionEvent.SessionEventVisitor() {
            @Override public void visitClosed(ClosedEvent value) { visited.add("Closed"); }
            @Override public void visitCreated(CreatedEvent value) { visited.add("Created"); }
            @Override public void visitRestored(RestoredEvent value) { visited.add("Restored"); }
            @Override public void visitSuspended(SuspendedEvent value) { visited.add("Suspended"); }
            @Override public void visitNone(Table value) { visited.add("NONE"); }
        };
        SessionEvent[] events = {
                SessionEvent.ofCreated(new CreatedEvent.CreatedEventPacker()),
                SessionEvent.ofClosed(new ClosedEvent.ClosedEventPacker()),
                SessionEvent.ofSuspended(new SuspendedEvent.SuspendedEventPacker()),
                SessionEvent.ofRestored(new RestoredEvent.RestoredEventPacker())};
        for (SessionEvent event : events) {
            SessionEnvelope envelope = (SessionEnvelope) dispatched(SessionUnion.fromBackendSession(
                    new SessionEnvelope.SessionEnvelopePacker().setText("backend").setValue(event)));
            envelope.dispatch(visitor);
            assertEquals(SessionEvent.stateName(event.getType()), visited.get(visited.size() - 1));
        }
    }

    @Test
    public void sampleContainerCarriesItsRecord() {
        SampleEnvelopeTable samples = (SampleEnvelopeTable) dispatched(SessionUnion.fromCommandSession(
                new SampleEnvelopeTable.SampleEnvelopeTablePacker().setValue(SampleEnvelope.ofContainer(
                        new SampleContainer.SampleContainerPacker().setRecord(
                                new SampleRecord.SampleRecordPacker().setTicks(-5L).setCode((short) 12))))));
        List<SampleRecord> records = new ArrayList<>();
        samples.dispatch(new SampleEnvelope.SampleEnvelopeVisitor() {
            @Override public void visitContainer(SampleContainer value) { records.add(value.getRecord()); }
            @Override public void visitHolder(SampleHolder value) { }
            @Override public void visitNone(Table value) { }
        });
        assertEquals(-5L, records.get(0).getTicks());
        assertEquals(12, records.get(0).getCode());
    }

    /** The label tables have no readers of their own: read through FlatBuffers' table access. */
    private static final class Fields extends Table {
        Fields root(ByteBuffer bb) { __reset(SessionTablesTest.root(bb), bb); return this; }
        String string(int slot) { int o = __offset(4 + 2 * slot); return o != 0 ? __string(o + bb_pos) : null; }
        byte tag(int slot) { int o = __offset(4 + 2 * slot); return o != 0 ? bb.get(o + bb_pos) : 0; }
        Fields table(int slot) { int o = __offset(4 + 2 * slot); return o != 0 ? (Fields) __union(new Fields(), o + bb_pos) : null; }
    }

    @Test
    public void labelTableCarriesItsTextAndLabel() {
        Fields text = new Fields().root(finish(new LabelTable.LabelTablePacker().setText("Battery")
                .setValue(LabelEnvelope.ofText(new LabelText.LabelTextPacker().setText("87 %")))));
        assertEquals("Battery", text.string(0));
        assertEquals(7, text.tag(1));
        assertEquals("87 %", text.table(2).string(0));
        Fields empty = new Fields().root(finish(new LabelTable.LabelTablePacker().setText("Wifi")
                .setValue(LabelEnvelope.ofEmpty(new EmptyLabel.EmptyLabelPacker()))));
        assertEquals(4, empty.tag(1));
        assertTrue(empty.table(2) != null);
        Fields extra = new Fields().root(finish(new LabelTable.LabelTablePacker().setText("Legacy")
                .setValue(LabelEnvelope.ofExtra(new LegacyNestedWriter.LegacyNestedBuilder()))));
        assertEquals("Legacy", extra.string(0));
        assertEquals(5, extra.tag(1));
        assertTrue(extra.table(2) != null);
    }
}

/*
 * Pairs a session event packer with its union tag, 1 to 4, for SessionEnvelope to store beside the
 * packed offset. Each factory fixes the tag; pack() delegates to the wrapped packer and getType()
 * returns the tag. STATE_NAMES is indexed by the same tags, with index 0 meaning no value.
 * SessionEnvelope.dispatch reads the tag back to pick a visitor method.
 */
package app.session;

import app.schema.TablePacker;
import app.schema.UnionPacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SessionEvent extends UnionPacker {

    public static final String[] STATE_NAMES = {
            "NONE",
            "Created",
            "Closed",
            "Suspended",
            "Restored",
    };

    private byte type;
    private TablePacker value;

    private SessionEvent(byte type, final TablePacker value) {

        this.type = type;
        this.value = value;
    }

    public static SessionEvent ofClosed(ClosedEvent.ClosedEventPacker value) {

        return new SessionEvent((byte) 2, value);
    }

    public static SessionEvent ofCreated(CreatedEvent.CreatedEventPacker value) {

        return new SessionEvent((byte) 1, value);
    }

    public static SessionEvent ofRestored(RestoredEvent.RestoredEventPacker value) {

        return new SessionEvent((byte) 4, value);
    }

    public static SessionEvent ofSuspended(SuspendedEvent.SuspendedEventPacker value) {

        return new SessionEvent((byte) 3, value);
    }

    public static String stateName(int index) {

        // There is no range check: an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        // For example, stateName(3) gives "Suspended".
        return SessionEvent.STATE_NAMES[index];
    }

    /**
     * Packs the wrapped packer. The tag stored beside it comes from getType().
     */
    @Override
    public int pack(FlatBufferBuilder builder) {

        return value.pack(builder);
    }

    @Override
    public byte getType() {

        return type;
    }

    public abstract static class SessionEventVisitor {

        public abstract void visitClosed(ClosedEvent value);

        public abstract void visitCreated(CreatedEvent value);

        public abstract void visitRestored(RestoredEvent value);

        public abstract void visitSuspended(SuspendedEvent value);

        public abstract void visitNone(final Table value);
    }
}

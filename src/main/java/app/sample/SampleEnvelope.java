/*
 * Wraps a sample table packer together with its union tag: ofHolder marks a SampleHolder packer
 * with 1, and ofContainer marks a SampleContainer packer with 2. pack() only delegates, so the
 * enclosing SampleEnvelopeTable writes getType() beside the returned offset. The nested visitor
 * receives the decoded member that the same tag selects.
 */
package app.sample;

import app.schema.TablePacker;
import app.schema.UnionPacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SampleEnvelope extends UnionPacker {

    private byte type;
    private TablePacker value;

    private SampleEnvelope(byte type, final TablePacker value) {

        this.type = type;
        this.value = value;
    }

    public static SampleEnvelope ofContainer(SampleContainer.SampleContainerPacker value) {

        return new SampleEnvelope((byte) 2, value);
    }

    public static SampleEnvelope ofHolder(SampleHolder.SampleHolderPacker value) {

        return new SampleEnvelope((byte) 1, value);
    }

    /**
     * Delegates packing to the wrapped packer. The tag comes from getType().
     */
    @Override
    public int pack(FlatBufferBuilder builder) {

        return value.pack(builder);
    }

    @Override
    public byte getType() {

        return type;
    }

    public abstract static class SampleEnvelopeVisitor {

        public abstract void visitContainer(SampleContainer value);

        public abstract void visitHolder(SampleHolder value);

        public abstract void visitNone(final Table value);
    }
}

package app.sample;

import h.c.b.a;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import h.c.b.d_2;

public final class SampleEnvelope extends d_2 {

    private byte type;
    private a value;

    private SampleEnvelope(byte type, final a value) {

        this.type = type;
        this.value = value;
    }

    /**
     * Tags 1 (holder) and 2 (container) must match the cases in SampleEnvelopeTable.dispatch.
     */
    public static SampleEnvelope ofContainer(SampleContainer.SampleContainerPacker value) {

        return new SampleEnvelope((byte) 2, value);
    }

    public static SampleEnvelope ofHolder(SampleHolder.SampleHolderPacker value) {

        return new SampleEnvelope((byte) 1, value);
    }

    /**
     * Delegates packing to the wrapped packer. The tag comes from b().
     */
    @Override
    public int a(FlatBufferBuilder builder) {

        return value.a(builder);
    }

    @Override
    public byte b() {

        return type;
    }

    public abstract static class SampleEnvelopeVisitor {

        public abstract void visitContainer(SampleContainer value);

        public abstract void visitHolder(SampleHolder value);

        public abstract void visitNone(final Table value);
    }
}

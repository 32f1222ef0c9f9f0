package app.label;

import app.event.legacy.LegacyNestedWriter;
import h.c.b.a;
import com.google.flatbuffers.FlatBufferBuilder;
import h.c.b.d_2;

public final class LabelEnvelope extends d_2 {

    private byte type;
    private a value;

    private LabelEnvelope(byte type, final a value) {

        this.type = type;
        this.value = value;
    }

    /**
     * Tags 5, 4 and 7 reach LabelTable's type slot through b(), so changing one changes stored
     * data.
     */
    public static LabelEnvelope ofExtra(LegacyNestedWriter.LegacyNestedBuilder value) {

        return new LabelEnvelope((byte) 5, value);
    }

    public static LabelEnvelope ofEmpty(EmptyLabel.EmptyLabelPacker value) {

        return new LabelEnvelope((byte) 4, value);
    }

    public static LabelEnvelope ofText(LabelText.LabelTextPacker value) {

        return new LabelEnvelope((byte) 7, value);
    }

    /**
     * Delegates packing to the wrapped packer.
     */
    @Override
    public int a(FlatBufferBuilder builder) {

        return value.a(builder);
    }

    @Override
    public byte b() {

        return type;
    }
}

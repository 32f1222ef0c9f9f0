/*
 * Pairs a one-byte union tag with the table packer that produces the union member. Each factory
 * fixes the tag for its packer type, and pack() delegates to that packer. getType() hands the tag
 * to the enclosing table, which stores it beside the packed offset.
 */
package app.label;

import app.event.legacy.LegacyNestedWriter;
import app.schema.TablePacker;
import app.schema.UnionPacker;
import com.google.flatbuffers.FlatBufferBuilder;

public final class LabelEnvelope extends UnionPacker {

    /**
     * Set only by the private constructor, so the three factories are the only way in from
     * outside.
     */
    private byte type;
    private TablePacker value;

    private LabelEnvelope(byte type, final TablePacker value) {

        this.type = type;
        this.value = value;
    }

    /**
     * Tags 5, 4 and 7 reach LabelTable's type slot through getType(), so changing one changes stored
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

    @Override
    public int pack(FlatBufferBuilder builder) {

        return value.pack(builder);
    }

    @Override
    public byte getType() {

        return type;
    }
}

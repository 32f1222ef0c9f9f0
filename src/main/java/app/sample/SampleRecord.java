/*
 * Holds two scalars, a long in slot 0 and a short in slot 1, with a packer for writing and getters
 * for reading. The packer writes both fields in order and ends without required checks. Readers
 * find the fields at vtable positions 4 and 6. A getter returns 0 when its field is absent, which
 * also happens when the written value equalled the default and was skipped.
 */
package app.sample;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class SampleRecord extends Table {

    public static void writeTicks(FlatBufferBuilder builder, long value) {

        builder.addLong(0, value, 0L);
    }

    public static void writeCode(FlatBufferBuilder builder, short value) {

        builder.addShort(1, value, 0);
    }

    public static int endRecord(FlatBufferBuilder builder) {

        // Unlike the other end methods, there is no required() call here, since both fields are scalars.
        return builder.endTable();
    }

    /**
     * Returns this for chaining; SampleHolder and SampleContainer call it to point a reused record
     * at the table their reference leads to.
     */
    public final SampleRecord wrap(int offset, ByteBuffer buffer) {

        setBuffer(offset, buffer);
        return this;
    }

    public void setBuffer(int offset, ByteBuffer buffer) {

        __reset(offset, buffer);
    }

    public final long getTicks() {

        int begin = __offset(4);
        return begin != 0 ? bb.getLong(begin + bb_pos) : 0L;
    }

    public final short getCode() {

        int begin = __offset(6);
        return begin != 0 ? bb.getShort(begin + bb_pos) : 0;
    }

    public static class SampleRecordPacker extends TablePacker {

        private long ticks;
        private short code;

        @Override
        public int pack(FlatBufferBuilder builder) {

            builder.startTable(2);
            SampleRecord.writeTicks(builder, ticks);
            SampleRecord.writeCode(builder, code);
            return SampleRecord.endRecord(builder);
        }

        public SampleRecordPacker setTicks(long value) {
            this.ticks = value;
            return this;
        }

        public SampleRecordPacker setCode(short value) {
            this.code = value;
            return this;
        }
    }
}

package app.sample;

import h.c.b.a;
import h.c.b.b;
import h.c.b.c;

import java.nio.ByteBuffer;

public final class SampleRecord extends c {

    public static void writeTicks(b builder, long value) {

        // 0L matches what getTicks returns when the field is absent.
        builder.g(0, value, 0L);
    }

    public static void writeCode(b builder, short value) {

        // 0 matches what getCode returns when the field is absent.
        builder.k(1, value, 0);
    }

    public static int endRecord(b builder) {

        // Unlike the other finish methods, there is no D call here, since both fields are scalars.
        return builder.o();
    }

    public final SampleRecord wrap(int offset, ByteBuffer buffer) {

        setBuffer(offset, buffer);
        return this;
    }

    /**
     * Repoints this view at a new buffer and offset, which is how populateRecord reuses one
     * instance.
     */
    public void setBuffer(int offset, ByteBuffer buffer) {

        a_4 = offset;
        b_4 = buffer;
    }

    public final long getTicks() {

        int begin = b(4);
        return begin != 0 ? b_4.getLong(begin + a_4) : 0L;
    }

    public final short getCode() {

        int begin = b(6);
        return begin != 0 ? b_4.getShort(begin + a_4) : 0;
    }

    public static class SampleRecordPacker extends a {

        private long ticks;
        private short code;

        @Override
        public int a(b builder) {

            // Both fields are written on every pack, zero included. 2 matches slots 0 and 1.
            builder.H(2);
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

package app.sample;

import h.c.b.a;
import h.c.b.b;
import h.c.b.c;

public final class SampleHolder extends c {

    public static void writeRecordRef(b builder, int value) {

        builder.j(0, value, 0);
    }

    public static int finishHolder(b builder) {

        // D gets position 4, where populateRecord reads the record reference.
        int end = builder.o();
        builder.D(end, 4);
        return end;
    }

    /**
     * Allocates a new SampleRecord per call. Use populateRecord to reuse one.
     */
    public final SampleRecord getRecord() {

        return populateRecord(new SampleRecord());
    }

    public final SampleRecord populateRecord(SampleRecord holder) {

        // Returns null when no record was written, leaving holder as it was.
        int begin = b(4);
        if (begin != 0) {
            holder.wrap(a(begin + a_4), b_4);
            return holder;
        }
        return null;
    }

    public static class SampleHolderPacker extends a {

        private SampleRecord.SampleRecordPacker record;

        @Override
        public int a(b builder) {

            // The record is packed before H. The -1 is never written since the slot is skipped on
            // null.
            int recordOffset = (record != null) ? record.a(builder) : -1;
            builder.H(1);
            if (record != null) {
                SampleHolder.writeRecordRef(builder, recordOffset);
            }
            return SampleHolder.finishHolder(builder);
        }

        public SampleHolderPacker setRecord(SampleRecord.SampleRecordPacker value) {
            this.record = value;
            return this;
        }
    }
}

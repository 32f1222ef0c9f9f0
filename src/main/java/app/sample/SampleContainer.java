package app.sample;

import app.schema.TablePacker;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SampleContainer extends Table {

    public static void writeRecordRef(FlatBufferBuilder builder, int value) {

        builder.addOffset(0, value, 0);
    }

    public static int endContainer(FlatBufferBuilder builder) {

        // required() gets position 4, where populateRecord reads the record reference.
        int end = builder.endTable();
        builder.required(end, 4);
        return end;
    }

    /**
     * Allocates a new SampleRecord per call. Use populateRecord to reuse one.
     */
    public final SampleRecord getRecord() {

        return populateRecord(new SampleRecord());
    }

    public final SampleRecord populateRecord(SampleRecord record) {

        // Returns null when no record was written, leaving record as it was.
        int begin = __offset(4);
        if (begin != 0) {
            record.wrap(__indirect(begin + bb_pos), bb);
            return record;
        }
        return null;
    }

    public static class SampleContainerPacker extends TablePacker {

        private SampleRecord.SampleRecordPacker record;

        @Override
        public int pack(FlatBufferBuilder builder) {

            // The record is packed before startTable. The -1 is never written since the slot is skipped on
            // null.
            int recordOffset = (record != null) ? record.pack(builder) : -1;
            builder.startTable(1);
            if (record != null) {
                SampleContainer.writeRecordRef(builder, recordOffset);
            }
            return SampleContainer.endContainer(builder);
        }

        public SampleContainerPacker setRecord(SampleRecord.SampleRecordPacker value) {
            this.record = value;
            return this;
        }
    }
}

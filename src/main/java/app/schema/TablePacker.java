package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers object-API packer: writes itself into a builder and returns
 * the table's offset (not a class of the FlatBuffers runtime).
 */
public abstract class TablePacker {
  public abstract int pack(FlatBufferBuilder builder);
}

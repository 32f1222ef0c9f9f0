package h.c.b;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers object-API packer under its minified name: writes itself into a builder and returns
 * the table's offset (not a class of the FlatBuffers runtime).
 */
public abstract class a {
  public abstract int a(FlatBufferBuilder builder);
}

package h.c.b;

import com.google.flatbuffers.FlatBufferBuilder;

/** com.google.flatbuffers.FlatBufferBuilder under its minified name. */
public class b extends FlatBufferBuilder {
  public void H(int numFields) { startTable(numFields); }

  public int o() { return endTable(); }

  public void j(int slot, int offset, int defaultValue) { addOffset(slot, offset, defaultValue); }

  public void d(int slot, byte value, int defaultValue) { addByte(slot, value, defaultValue); }

  public void f(int slot, int value, int defaultValue) { addInt(slot, value, defaultValue); }

  public void k(int slot, short value, int defaultValue) { addShort(slot, value, defaultValue); }

  public void g(int slot, long value, long defaultValue) { addLong(slot, value, defaultValue); }

  public void a(int slot, boolean value, boolean defaultValue) { addBoolean(slot, value, defaultValue); }

  public int m(String value) { return createString(value); }

  public void D(int table, int field) { required(table, field); }
}

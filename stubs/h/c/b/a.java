package h.c.b;

/**
 * FlatBuffers object-API packer under its minified name: writes itself into a builder and returns
 * the table's offset (not a class of the FlatBuffers runtime).
 */
public abstract class a {
  public abstract int a(b builder);
}

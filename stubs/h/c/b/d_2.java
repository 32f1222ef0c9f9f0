package h.c.b;

/** FlatBuffers union value under its minified name: a packer plus its union type tag. */
public abstract class d_2 extends a {
  public abstract byte b();
}

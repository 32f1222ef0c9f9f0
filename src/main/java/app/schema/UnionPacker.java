package app.schema;

/** FlatBuffers union value: a packer plus its union type tag (not a class of the runtime). */
public abstract class UnionPacker extends TablePacker {
  public abstract byte getType();
}

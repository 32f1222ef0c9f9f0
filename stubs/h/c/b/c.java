package h.c.b;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.Utf8;
import java.nio.ByteBuffer;

/**
 * com.google.flatbuffers.Table under its minified name. The generated code sets the position
 * (a_4) and buffer (b_4) directly, so each read hands them to the real table first.
 */
public class c extends Table {
  protected int a_4;
  protected ByteBuffer b_4;

  /** __offset: the field's offset from the table start, 0 when absent. */
  protected int b(int vtableOffset) {
    __reset(a_4, b_4);
    return __offset(vtableOffset);
  }

  /** __indirect */
  protected int a(int offset) { return __indirect(offset, b_4); }

  /** __string */
  protected String c(int offset) { return __string(offset, b_4, Utf8.getDefault()); }

  /** __union: points t at the table referenced from field offset o of this table. */
  protected c d(c t, int offset) {
    t.a_4 = a(offset + a_4);
    t.b_4 = b_4;
    return t;
  }
}

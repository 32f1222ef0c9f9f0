// Minified name for androidx.core.util.Pair: extends the real pair; fields a and b are its first
// and second.
package g.h.j;

import androidx.core.util.Pair;

public class d_2<F, S> extends Pair<F, S> {
  public final F a;
  public final S b;

  public d_2(F first, S second) {
    super(first, second);
    this.a = first;
    this.b = second;
  }
}

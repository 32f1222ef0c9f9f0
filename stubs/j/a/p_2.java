package j.a;

import io.reactivex.SingleEmitter;

/** io.reactivex.SingleEmitter under its minified name; wraps the real emitter. */
public final class p_2<T> {
  private final SingleEmitter<T> emitter;

  p_2(SingleEmitter<T> emitter) { this.emitter = emitter; }

  public void a(Throwable error) { emitter.onError(error); }

  public void c(T value) { emitter.onSuccess(value); }
}

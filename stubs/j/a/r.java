package j.a;

/** io.reactivex.SingleOnSubscribe under its minified name (see o_2.c). */
public interface r<T> {
  void a(p_2<T> emitter) throws Exception;
}

package j.a.a0;

import io.reactivex.subjects.PublishSubject;

/** io.reactivex.subjects.PublishSubject under its minified name. */
public final class b<T> extends d_2<T> {
  private b() { super(PublishSubject.create()); }

  public static <T> b<T> H() { return new b<>(); }
}

package j.a.a0;

import io.reactivex.subjects.ReplaySubject;

/** io.reactivex.subjects.ReplaySubject under its minified name. */
public final class c<T> extends d_2<T> {
  private c() { super(ReplaySubject.create()); }

  public static <T> c<T> H() { return new c<>(); }
}

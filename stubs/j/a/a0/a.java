package j.a.a0;

import io.reactivex.subjects.BehaviorSubject;

/** io.reactivex.subjects.BehaviorSubject under its minified name. */
public final class a<T> extends d_2<T> {
  private a() { super(BehaviorSubject.create()); }

  public static <T> a<T> H() { return new a<>(); }
}

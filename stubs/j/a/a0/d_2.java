package j.a.a0;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;
import j.a.k_2;

/** io.reactivex.subjects.Subject under its minified name; wraps a real subject. */
public abstract class d_2<T> extends k_2<T> implements Observer<T> {
  private final Subject<T> subject;

  d_2(Subject<T> subject) { this.subject = subject; }

  @Override
  protected void subscribeActual(Observer<? super T> observer) { subject.subscribe(observer); }

  public final void e(T value) { subject.onNext(value); }

  @Override
  public void onSubscribe(Disposable d) { subject.onSubscribe(d); }

  @Override
  public void onNext(T value) { subject.onNext(value); }

  @Override
  public void onError(Throwable e) { subject.onError(e); }

  @Override
  public void onComplete() { subject.onComplete(); }
}

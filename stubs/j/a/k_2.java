package j.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.util.concurrent.TimeUnit;

/** io.reactivex.Observable under its minified name; each operator wraps the real one's result. */
public abstract class k_2<T> extends Observable<T> {
  static <T> k_2<T> from(final ObservableSource<T> source) {
    return new k_2<T>() {
      @Override
      protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
      }
    };
  }

  public static <T> k_2<T> m() { return from(Observable.<T>empty()); }

  public static k_2<Long> p(long initialDelay, long period, TimeUnit unit) {
    return from(Observable.interval(initialDelay, period, unit));
  }

  public final void c(Observer<? super T> observer) { subscribe(observer); }

  public final <U> k_2<U> u(Class<U> type) { return from(ofType(type)); }

  public final <R> k_2<R> r(Function<? super T, ? extends R> mapper) { return from(map(mapper)); }

  public final k_2<T> n(Predicate<? super T> predicate) { return from(filter(predicate)); }

  public final k_2<T> D(long count) { return from(take(count)); }

  public final k_2<T> E(Predicate<? super T> stopPredicate) { return from(takeUntil(stopPredicate)); }

  public final k_2<T> j(Action onFinally) { return from(doFinally(onFinally)); }

  public final j.a.t.b x(Consumer<? super T> onNext) { return j.a.t.b.of(subscribe(onNext)); }

  public final j.a.t.b y(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
    return j.a.t.b.of(subscribe(onNext, onError));
  }
}

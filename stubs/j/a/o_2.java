package j.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;

/** io.reactivex.Single under its minified name; each operator wraps the real one's result. */
public abstract class o_2<T> extends Single<T> {
  public static <T> o_2<T> from(final SingleSource<T> source) {
    return new o_2<T>() {
      @Override
      protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
      }
    };
  }

  public static <T> o_2<T> c(final r<T> source) {
    return from(Single.<T>create(emitter -> source.a(new p_2<>(emitter))));
  }

  public static <T> o_2<T> i(T item) { return from(Single.just(item)); }

  public final o_2<T> f(Action onFinally) { return from(doFinally(onFinally)); }

  public final o_2<T> j(Scheduler scheduler) { return from(observeOn(scheduler)); }

  public final o_2<T> n(Scheduler scheduler) { return from(subscribeOn(scheduler)); }

  public final o_2<T> d(long time, TimeUnit unit) { return from(delay(time, unit)); }

  public final j.a.t.b k(Consumer<? super T> onSuccess) { return j.a.t.b.of(subscribe(onSuccess)); }

  public final j.a.t.b l(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
    return j.a.t.b.of(subscribe(onSuccess, onError));
  }
}

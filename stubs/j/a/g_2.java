package j.a;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** io.reactivex.Flowable under its minified name; each operator wraps the real one's result. */
public abstract class g_2<T> extends Flowable<T> {
  static <T> g_2<T> from(final Publisher<T> source) {
    return new g_2<T>() {
      @Override
      protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
      }
    };
  }

  public static g_2<Long> o(long period, TimeUnit unit, Scheduler scheduler) {
    return from(Flowable.interval(period, unit, scheduler));
  }

  public final j.a.t.b v(Consumer<? super T> onNext) { return j.a.t.b.of(subscribe(onNext)); }
}

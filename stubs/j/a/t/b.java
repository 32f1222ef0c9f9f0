package j.a.t;

import io.reactivex.disposables.Disposable;

/** io.reactivex.disposables.Disposable under its minified name. */
public interface b extends Disposable {
  static b of(final Disposable disposable) {
    return new b() {
      @Override
      public void dispose() { disposable.dispose(); }

      @Override
      public boolean isDisposed() { return disposable.isDisposed(); }
    };
  }
}

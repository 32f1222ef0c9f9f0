package j.a.t;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** io.reactivex.disposables.CompositeDisposable under its minified name; wraps the real one. */
public final class a implements b {
  private final CompositeDisposable disposables = new CompositeDisposable();

  public boolean c(Disposable disposable) { return disposables.add(disposable); }

  @Override
  public void dispose() { disposables.dispose(); }

  @Override
  public boolean isDisposed() { return disposables.isDisposed(); }
}

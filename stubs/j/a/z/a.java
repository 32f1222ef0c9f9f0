package j.a.z;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** io.reactivex.schedulers.Schedulers under its minified name. */
public final class a {
  public static Scheduler a() { return Schedulers.computation(); }
}

package dagger.android.f;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * dagger.android.support.DaggerFragment_MembersInjector under its minified name; a() is
 * injectAndroidInjector().
 */
public final class g_2 {
    private g_2() {
    }

    public static void a(DaggerFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }
}

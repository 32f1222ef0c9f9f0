package dagger.android.f;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

/**
 * dagger.android.support.DaggerDialogFragment_MembersInjector under its minified name; a() is
 * injectAndroidInjector().
 */
public final class e_2 {
    private e_2() {
    }

    public static void a(DaggerDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }
}

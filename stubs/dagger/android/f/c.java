package dagger.android.f;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

/**
 * dagger.android.support.DaggerAppCompatActivity_MembersInjector under its minified name; a() is
 * injectAndroidInjector().
 */
public final class c {
    private c() {
    }

    public static void a(DaggerAppCompatActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }
}

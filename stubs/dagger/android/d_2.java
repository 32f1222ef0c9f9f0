package dagger.android;

import java.util.Map;

import javax.inject.Provider;

/**
 * dagger.android.DispatchingAndroidInjector_Factory under its minified name; b() is newInstance().
 */
public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> DispatchingAndroidInjector<T> b(
            Map<Class<?>, ? extends Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithClassKeys,
            Map<String, ? extends Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithStringKeys) {
        return DispatchingAndroidInjector_Factory.newInstance(
                (Map) injectorFactoriesWithClassKeys, (Map) injectorFactoriesWithStringKeys);
    }
}

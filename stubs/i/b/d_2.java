package i.b;

/**
 * dagger.internal.DoubleCheck under its minified name; b() is lazy().
 */
public final class d_2 {
    private d_2() {
    }

    public static <T> i.a<T> b(javax.inject.Provider<T> provider) {
        dagger.Lazy<T> lazy = dagger.internal.DoubleCheck.lazy(provider);
        return lazy::get;
    }
}

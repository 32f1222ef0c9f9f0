package i.b;

/**
 * dagger.internal.Factory under its minified name; the factories implement a(), which is get().
 * Factories used only through their static methods define no a(): theirs throws.
 */
public interface e_2<T> extends dagger.internal.Factory<T> {
    default T a() {
        throw new IllegalStateException();
    }

    @Override
    default T get() {
        return a();
    }
}

package k.a;

/**
 * javax.inject.Provider under its minified name; a() is get().
 */
public interface a<T> extends javax.inject.Provider<T> {
    default T a() {
        return get();
    }
}

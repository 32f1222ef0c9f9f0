package i;

/**
 * dagger.Lazy under its minified name.
 */
public interface a<T> extends dagger.Lazy<T> {
}

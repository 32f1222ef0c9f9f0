package androidx.lifecycle;

/**
 * androidx.lifecycle.ViewModel under its minified name.
 */
public abstract class y extends ViewModel {
}

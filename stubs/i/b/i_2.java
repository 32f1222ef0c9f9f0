package i.b;

/**
 * dagger.internal.Preconditions under its minified name.
 */
public final class i_2 {
    private i_2() {
    }

    public static <T> T e(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T c(T reference, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}

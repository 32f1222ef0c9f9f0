package androidx.activity;

/**
 * androidx.activity.OnBackPressedCallback under its minified name; b() is handleOnBackPressed().
 */
public abstract class b extends OnBackPressedCallback {
    public b(boolean enabled) {
        super(enabled);
    }

    public abstract void b();

    @Override
    public final void handleOnBackPressed() {
        b();
    }
}

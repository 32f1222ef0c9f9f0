package androidx.lifecycle;

import androidx.fragment.app.Fragment;

/**
 * androidx.lifecycle.ViewModelProviders under its minified name; a() is of(Fragment, Factory).
 */
public class a0 extends ViewModelProviders {
    public static z a(Fragment fragment, ViewModelProvider.Factory factory) {
        return new z(fragment, factory);
    }
}

package androidx.navigation.fragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

/**
 * androidx.navigation.fragment.NavHostFragment under its minified name; the static a() is
 * findNavController(Fragment).
 */
public class a extends NavHostFragment {
    public static NavController a(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}

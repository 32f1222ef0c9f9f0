package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * androidx.fragment.app.DialogFragment under its minified name: a2() is onCreateDialog(),
 * v1() requireContext(), u1() requireActivity(), O1() startActivity(), g2() show().
 */
public class d_2 extends DialogFragment {
    public Dialog a2(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return a2(savedInstanceState);
    }

    public Context v1() {
        return requireContext();
    }

    public FragmentActivity u1() {
        return requireActivity();
    }

    public void O1(Intent intent) {
        startActivity(intent);
    }

    public void g2(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}

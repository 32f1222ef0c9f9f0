package h.c.a.d.r;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * com.google.android.material.dialog.MaterialAlertDialogBuilder under its minified name: l() is
 * setTitle(), f() setMessage(), j() setPositiveButton(), a() create(), b() getContext().
 */
public class b extends MaterialAlertDialogBuilder {
    public b(Context context) {
        super(context);
    }

    public b l(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b f(int messageId) {
        setMessage(messageId);
        return this;
    }

    public b j(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialog a() {
        return create();
    }

    public Context b() {
        return getContext();
    }
}

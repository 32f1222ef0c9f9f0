package e.c;

import android.widget.TextView;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import j.a.k_2;

/**
 * com.jakewharton.rxbinding3.widget.RxTextView under its minified name; the static a() is
 * textChanges(TextView), given as the minified Observable.
 */
public final class a {
    private a() {
    }

    public static k_2<CharSequence> a(TextView view) {
        final Observable<CharSequence> changes = RxTextView.textChanges(view);
        return new k_2<CharSequence>() {
            @Override
            protected void subscribeActual(Observer<? super CharSequence> observer) {
                changes.subscribe(observer);
            }
        };
    }
}

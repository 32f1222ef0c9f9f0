package l.a.a;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * Stands in for the link movement method of the chat lines (BetterLinkMovementMethod, not served
 * here) under its minified name; f() is getInstance(), which gives the framework's
 * LinkMovementMethod: links in a line open on tap.
 */
public class a extends LinkMovementMethod {
    public static MovementMethod f() {
        return LinkMovementMethod.getInstance();
    }
}

package l.a.a;

import android.text.method.MovementMethod;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * BetterLinkMovementMethod under its minified name; f() is getInstance().
 */
public class a {
    public static MovementMethod f() {
        return BetterLinkMovementMethod.getInstance();
    }
}

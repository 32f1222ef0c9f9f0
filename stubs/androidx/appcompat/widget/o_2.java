package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An AppCompat button widget (androidx.appcompat.widget.AppCompatButton) under its minified name;
 * fragment_chat.xml names it for cancelPermissionButton.
 */
public class o_2 extends AppCompatButton {
    public o_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

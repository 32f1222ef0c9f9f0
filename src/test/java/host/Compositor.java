package host;

import android.graphics.Canvas;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * Android's compositor, which Robolectric does not have: it mirrors the screen into the surface of
 * each virtual display (a screen capture's), a frame each time compose() is called. A shadow of
 * VirtualDisplay, so it knows the displays made.
 */
@Implements(VirtualDisplay.class)
public class Compositor {
    private static final List<VirtualDisplay> displays = new CopyOnWriteArrayList<>();
    @RealObject private VirtualDisplay real;

    @Implementation
    protected void __constructor__(DisplayManagerGlobal global, Display display,
            IVirtualDisplayCallback token, Surface surface) {
        Shadow.invokeConstructor(VirtualDisplay.class, real, from(DisplayManagerGlobal.class, global),
                from(Display.class, display), from(IVirtualDisplayCallback.class, token), from(Surface.class, surface));
        displays.add(real);
    }

    /** One frame of the screen into each virtual display not yet released. */
    public static void compose(View screen) {
        displays.removeIf(display -> display.getToken() == null);
        for (VirtualDisplay display : displays) {
            Canvas canvas = display.getSurface().lockCanvas(null);
            screen.draw(canvas);
            display.getSurface().unlockCanvasAndPost(canvas);
        }
    }
}

package com.mivilin.remotesupport.customer.dependencies;

import android.graphics.Point;

/**
 * The size of the device screen in pixels, as it is at the time of the call.
 */
public interface ScreenSizeProvider {
    Point getScreenSize();
}

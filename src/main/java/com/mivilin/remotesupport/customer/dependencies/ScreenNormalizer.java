package com.mivilin.remotesupport.customer.dependencies;

import android.graphics.Point;

/**
 * Maps coordinates given as fractions of the shared screen (0 to 1) onto device pixels.
 */
public final class ScreenNormalizer {
    private final ScreenSizeProvider screenSizeProvider;

    public ScreenNormalizer(ScreenSizeProvider screenSizeProvider) {
        this.screenSizeProvider = screenSizeProvider;
    }

    public Point toScreen(float x, float y) {
        Point size = screenSizeProvider.getScreenSize();
        return new Point(Math.round(x * size.x), Math.round(y * size.y));
    }
}

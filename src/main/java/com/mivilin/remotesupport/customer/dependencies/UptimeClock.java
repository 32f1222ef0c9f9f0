package com.mivilin.remotesupport.customer.dependencies;

import android.os.SystemClock;

/**
 * Milliseconds since boot, not counting deep sleep.
 */
public final class UptimeClock implements Clock {
    @Override
    public long now() {
        return SystemClock.uptimeMillis();
    }
}

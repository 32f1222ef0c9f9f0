package com.mivilin.remotesupport.customer.dependencies;

import app.device.config.DeviceLimits;

/**
 * Receives the technician's key events.
 */
public interface VirtualKeyEventHandler {
    void handle(DeviceLimits virtualKeyEvent);
}

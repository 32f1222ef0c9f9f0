package com.mivilin.remotesupport.customer.dependencies;

import app.device.config.VirtualKeyEvent;

/**
 * Receives the technician's key events.
 */
public interface VirtualKeyEventHandler {
    void handle(VirtualKeyEvent virtualKeyEvent);
}

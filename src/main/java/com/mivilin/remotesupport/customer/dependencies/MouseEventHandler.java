package com.mivilin.remotesupport.customer.dependencies;

import app.input.mouse.MouseReport;

/**
 * Receives the technician's mouse events.
 */
public interface MouseEventHandler {
    void handle(MouseReport mouseEvent);
}

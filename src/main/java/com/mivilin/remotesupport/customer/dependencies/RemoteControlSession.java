package com.mivilin.remotesupport.customer.dependencies;

/**
 * The remote-control part of a screen-sharing session.
 */
public interface RemoteControlSession {
    /**
     * Told when the technician asks for remote control, and when control starts and ends.
     */
    interface ActivationListener {
        void onActivationRequested(ActivationCallback callback);

        void onActivated();

        void onDeactivated();
    }
}

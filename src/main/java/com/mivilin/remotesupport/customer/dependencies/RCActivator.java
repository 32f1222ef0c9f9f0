package com.mivilin.remotesupport.customer.dependencies;

/**
 * Activates the remote-control plugin and reports the outcome to the callback.
 */
public interface RCActivator {
    void activate(ActivationCallback callback);
}

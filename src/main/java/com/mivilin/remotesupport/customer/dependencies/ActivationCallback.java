package com.mivilin.remotesupport.customer.dependencies;

/**
 * Told how a remote-control activation ended.
 */
public interface ActivationCallback {
    void onFailed(String reason);

    void onActivated();
}

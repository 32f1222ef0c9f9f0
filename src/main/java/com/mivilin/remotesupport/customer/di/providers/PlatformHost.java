package com.mivilin.remotesupport.customer.di.providers;

import androidx.annotation.Nullable;

/**
 * Holds the object graph of the support session in progress (the Application is the host).
 */
public interface PlatformHost {
    /**
     * The graph of the session in progress, or null when there is none.
     */
    @Nullable
    CustomerComponent sessionComponent();

    /**
     * Builds the graph of a new session; it is the one sessionComponent() returns from then on.
     */
    CustomerComponent createSessionComponent();

    /**
     * Drops the graph of the session that ended.
     */
    void releaseSessionComponent();
}

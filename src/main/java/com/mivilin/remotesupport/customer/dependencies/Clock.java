package com.mivilin.remotesupport.customer.dependencies;

/**
 * A source of time in milliseconds.
 */
public interface Clock {
    long now();
}

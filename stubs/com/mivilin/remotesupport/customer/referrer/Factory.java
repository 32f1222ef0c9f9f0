package com.mivilin.remotesupport.customer.referrer;

/**
 * dagger.internal.Factory under a renamed package; the factories implement get().
 */
public interface Factory<T> extends dagger.internal.Factory<T> {
}

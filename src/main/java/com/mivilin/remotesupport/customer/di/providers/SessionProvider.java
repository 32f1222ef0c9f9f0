package com.mivilin.remotesupport.customer.di.providers;

/**
 * Starts the support sessions of one session graph (CustomerComponent.getSession()).
 */
public interface SessionProvider {
}

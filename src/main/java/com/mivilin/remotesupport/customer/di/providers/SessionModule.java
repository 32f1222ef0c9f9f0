package com.mivilin.remotesupport.customer.di.providers;

/**
 * Binds the session builder as the graph's SessionProvider.
 */
public class SessionModule {
    public SessionProvider provideSessionProvider(SdkSessionBuilder sessionBuilder) {
        return sessionBuilder;
    }
}

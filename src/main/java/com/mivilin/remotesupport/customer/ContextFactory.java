package com.mivilin.remotesupport.customer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a Config, not a Context. Each call to get() builds a new Config from a fresh
 * contextProvider value.
 */
public final class ContextFactory implements Factory<Config> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Config get() {
        return newInstance(this.contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static Config newInstance(Context context) {
        return new Config(context);
    }
}

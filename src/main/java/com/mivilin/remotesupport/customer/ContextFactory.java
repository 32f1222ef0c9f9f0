package com.mivilin.remotesupport.customer;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a Config, not a Context. Each call to a() builds a new Config from a fresh
 * contextProvider value.
 */
public final class ContextFactory implements i.b.e_2<Config> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Config a() {
        return newInstance(this.contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static Config newInstance(Context context) {
        return new Config(context);
    }
}

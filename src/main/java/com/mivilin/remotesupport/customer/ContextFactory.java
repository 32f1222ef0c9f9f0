package com.mivilin.remotesupport.customer;

import android.content.Context;

/**
 * Produces a Config, not a Context. Each call to a() builds a new Config from a fresh
 * contextProvider value.
 */
public final class ContextFactory implements i.b.e_2<Config> {
    private final k.a.a<Context> contextProvider;

    public ContextFactory(k.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Config a() {
        return newInstance(this.contextProvider.a());
    }

    public static ContextFactory create(k.a.a<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static Config newInstance(Context context) {
        return new Config(context);
    }
}

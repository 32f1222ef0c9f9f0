package com.mivilin.remotesupport.customer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a Config. Each call to get() builds a new Config from a fresh
 * contextProvider value.
 */
public final class ConfigFactory implements Factory<Config> {
    private final Provider<Context> contextProvider;

    public ConfigFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Config get() {
        return newInstance(this.contextProvider.get());
    }

    public static ConfigFactory create(Provider<Context> contextProvider) {
        return new ConfigFactory(contextProvider);
    }

    public static Config newInstance(Context context) {
        return new Config(context);
    }
}

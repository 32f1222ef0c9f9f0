package com.mivilin.remotesupport.customer.injection;

import dagger.internal.Factory;

public final class DefaultsFactory implements Factory<MessageHistoryStore> {
    /**
     * Only the factory is shared; each provide() or get() call still creates a new
     * MessageHistoryStore.
     */
    private static final class DefaultsHolder {
        private static final DefaultsFactory instance = new DefaultsFactory();
    }
    public static DefaultsFactory getInstance() {
        return DefaultsHolder.instance;
    }

    public static MessageHistoryStore provide() {
        return new MessageHistoryStore();
    }

    @Override
    public MessageHistoryStore get() {
        return provide();
    }
}

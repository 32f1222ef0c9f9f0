package com.mivilin.remotesupport.customer.injection;

import dagger.internal.Factory;

public final class MessageHistoryStoreFactory implements Factory<MessageHistoryStore> {
    /**
     * Only the factory is shared; each provide() or get() call still creates a new
     * MessageHistoryStore.
     */
    private static final class InstanceHolder {
        private static final MessageHistoryStoreFactory instance = new MessageHistoryStoreFactory();
    }
    public static MessageHistoryStoreFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static MessageHistoryStore provide() {
        return new MessageHistoryStore();
    }

    @Override
    public MessageHistoryStore get() {
        return provide();
    }
}

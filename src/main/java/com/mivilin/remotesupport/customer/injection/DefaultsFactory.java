package com.mivilin.remotesupport.customer.injection;

public final class DefaultsFactory implements i.b.e_2<MessageHistoryStore> {
    /**
     * Only the factory is shared; each provide() or a() call still creates a new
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
    public MessageHistoryStore a() {
        return provide();
    }
}

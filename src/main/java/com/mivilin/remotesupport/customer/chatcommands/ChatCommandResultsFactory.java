package com.mivilin.remotesupport.customer.chatcommands;

import dagger.internal.Factory;

public final class ChatCommandResultsFactory implements Factory<ChatCommandResults> {
    // Holds the shared factory instance, created on first use.
    private static final class Holder {
        private static final ChatCommandResultsFactory instance = new ChatCommandResultsFactory();
    }

    @Override
    public ChatCommandResults get() {
        return newInstance();
    }

    /**
     * The factory holds no state, so every caller shares one instance; get() still returns a new
     * ChatCommandResults each time.
     */
    public static ChatCommandResultsFactory create() {
        return Holder.instance;
    }

    public static ChatCommandResults newInstance() {
        return new ChatCommandResults();
    }
}

/*
 * Builds ShortcutsCommand objects from a single ChatCommandResults provider, which is stored at
 * construction and queried only when get() runs.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutsCommandFactory implements Factory<ShortcutsCommand> {
    private final Provider<ChatCommandResults> chatCommandResultsProvider;

    public ShortcutsCommandFactory(Provider<ChatCommandResults> chatCommandResultsProvider) {
        this.chatCommandResultsProvider = chatCommandResultsProvider;
    }

    @Override
    public ShortcutsCommand get() {
        // Each call asks the provider again and returns a new command; newInstance skips the
        // provider for callers already holding a results object.
        return newInstance(this.chatCommandResultsProvider.get());
    }

    public static ShortcutsCommandFactory create(Provider<ChatCommandResults> chatCommandResultsProvider) {
        return new ShortcutsCommandFactory(chatCommandResultsProvider);
    }

    public static ShortcutsCommand newInstance(ChatCommandResults chatCommandResults) {
        return new ShortcutsCommand(chatCommandResults);
    }
}

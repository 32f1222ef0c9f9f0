package com.mivilin.remotesupport.customer.chatcommands;

import javax.inject.Provider;

/**
 * Needs only the results object; unlike the other command factories it takes no Context, device
 * information or strings.
 */
public final class ShortcutsCommandFactory implements i.b.e_2<ShortcutsCommand> {
    private final Provider<ChatCommandResults> chatCommandResultsProvider;

    public ShortcutsCommandFactory(Provider<ChatCommandResults> chatCommandResultsProvider) {
        this.chatCommandResultsProvider = chatCommandResultsProvider;
    }

    @Override
    public ShortcutsCommand a() {
        return newInstance(this.chatCommandResultsProvider.get());
    }

    public static ShortcutsCommandFactory create(Provider<ChatCommandResults> chatCommandResultsProvider) {
        return new ShortcutsCommandFactory(chatCommandResultsProvider);
    }

    public static ShortcutsCommand newInstance(ChatCommandResults chatCommandResults) {
        return new ShortcutsCommand(chatCommandResults);
    }
}

package com.mivilin.remotesupport.customer.chatcommands;

/**
 * Needs only the results object; unlike the other command factories it takes no Context, device
 * information or strings.
 */
public final class ShortcutsCommandFactory implements i.b.e_2<ShortcutsCommand> {
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;

    public ShortcutsCommandFactory(k.a.a<ChatCommandResults> chatCommandResultsProvider) {
        this.chatCommandResultsProvider = chatCommandResultsProvider;
    }

    @Override
    public ShortcutsCommand a() {
        return newInstance(this.chatCommandResultsProvider.a());
    }

    public static ShortcutsCommandFactory create(k.a.a<ChatCommandResults> chatCommandResultsProvider) {
        return new ShortcutsCommandFactory(chatCommandResultsProvider);
    }

    public static ShortcutsCommand newInstance(ChatCommandResults chatCommandResults) {
        return new ShortcutsCommand(chatCommandResults);
    }
}

/*
 * Builds ChatCommandHandler instances from three providers: an event tracker, a command-results
 * object and the list of chat commands. The constructor and create() only store the providers.
 * get() queries all three and passes their values through newInstance to the handler's
 * constructor.
 */
package com.mivilin.remotesupport.customer.chatcommands;

import analytics.tracking.EventTracker;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ChatCommandHandlerFactory implements Factory<ChatCommandHandler> {
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<ChatCommandResults> chatCommandResultsProvider;
    private final Provider<List<ChatCommand>> commandsProvider;

    public ChatCommandHandlerFactory(Provider<EventTracker> eventTrackerProvider, Provider<ChatCommandResults> chatCommandResultsProvider,
                    Provider<List<ChatCommand>> commandsProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.commandsProvider = commandsProvider;
    }

    @Override
    public ChatCommandHandler get() {
        // Java evaluates arguments left to right, so the tracker is fetched first and the command
        // list last; if any provider throws, no handler is built.
        return newInstance(this.eventTrackerProvider.get(), this.chatCommandResultsProvider.get(), this.commandsProvider.get());
    }

    public static ChatCommandHandlerFactory create(Provider<EventTracker> eventTrackerProvider,
                                  Provider<ChatCommandResults> chatCommandResultsProvider,
                                  Provider<List<ChatCommand>> commandsProvider) {
        return new ChatCommandHandlerFactory(eventTrackerProvider, chatCommandResultsProvider, commandsProvider);
    }

    /**
     * Skips the providers, so values already in hand go straight to the constructor in the same
     * order.
     */
    public static ChatCommandHandler newInstance(EventTracker eventTracker, ChatCommandResults chatCommandResults,
                                                 List<ChatCommand> commands) {
        return new ChatCommandHandler(eventTracker, chatCommandResults, commands);
    }
}

package com.mivilin.remotesupport.customer.chatcommands;

import analytics.tracking.EventTracker;

import java.util.List;

/**
 * Builds ChatCommandHandler from an event tracker, the results object and the full command list.
 */
public final class ChatCommandHandlerFactory implements i.b.e_2<ChatCommandHandler> {
    private final k.a.a<EventTracker> eventTrackerProvider;
    private final k.a.a<ChatCommandResults> chatCommandResultsProvider;
    private final k.a.a<List<ChatCommand>> commandsProvider;

    public ChatCommandHandlerFactory(k.a.a<EventTracker> eventTrackerProvider, k.a.a<ChatCommandResults> chatCommandResultsProvider,
                    k.a.a<List<ChatCommand>> commandsProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.chatCommandResultsProvider = chatCommandResultsProvider;
        this.commandsProvider = commandsProvider;
    }

    @Override
    public ChatCommandHandler a() {
        // All three providers are queried on every call, so each new handler gets whatever list
        // commandsProvider returns at that moment. The list is passed on unchanged here.
        return newInstance(this.eventTrackerProvider.a(), this.chatCommandResultsProvider.a(), this.commandsProvider.a());
    }

    public static ChatCommandHandlerFactory create(k.a.a<EventTracker> eventTrackerProvider,
                                  k.a.a<ChatCommandResults> chatCommandResultsProvider,
                                  k.a.a<List<ChatCommand>> commandsProvider) {
        return new ChatCommandHandlerFactory(eventTrackerProvider, chatCommandResultsProvider, commandsProvider);
    }

    public static ChatCommandHandler newInstance(EventTracker eventTracker, ChatCommandResults chatCommandResults,
                                                 List<ChatCommand> commands) {
        return new ChatCommandHandler(eventTracker, chatCommandResults, commands);
    }
}

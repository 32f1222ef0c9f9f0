package com.mivilin.remotesupport.customer.injection;

import com.mivilin.remotesupport.customer.chatcommands.ChatCommandHandler;
import com.mivilin.remotesupport.customer.chatcommands.ChatCommandResults;

/**
 * Builds a new ChatPresenter from history, command results and command handler on every a() call.
 * No instance is reused.
 */
public final class RequestFactory implements i.b.e_2<ChatPresenter> {
    private final k.a.a<MessageHistory> messageHistory;
    private final k.a.a<ChatCommandResults> results;
    private final k.a.a<ChatCommandHandler> commandHandler;

    public RequestFactory(k.a.a<MessageHistory> messageHistory, k.a.a<ChatCommandResults> results, k.a.a<ChatCommandHandler> commandHandler) {
        this.messageHistory = messageHistory;
        this.results = results;
        this.commandHandler = commandHandler;
    }

    public static RequestFactory create(k.a.a<MessageHistory> messageHistory, k.a.a<ChatCommandResults> results, k.a.a<ChatCommandHandler> commandHandler) {
        return new RequestFactory(messageHistory, results, commandHandler);
    }

    public static ChatPresenter provide(MessageHistory history, ChatCommandResults results, ChatCommandHandler handler) {
        return new ChatPresenter(history, results, handler);
    }

    @Override
    public ChatPresenter a() {
        // The three dependencies are obtained left to right, in the constructor's order.
        return provide(messageHistory.a(), results.a(), commandHandler.a());
    }
}

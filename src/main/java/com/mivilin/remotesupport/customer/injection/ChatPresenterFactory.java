/*
 * Wires a ChatPresenter for injection from the message history, command results and command
 * handler bindings. The constructor or create() stores the three providers. get() resolves them in
 * that order and passes them to provide(), whose argument order matches the ChatPresenter
 * constructor. Code that already holds the three objects can call the static provide() without
 * building a factory.
 */
package com.mivilin.remotesupport.customer.injection;

import com.mivilin.remotesupport.customer.chatcommands.ChatCommandHandler;
import com.mivilin.remotesupport.customer.chatcommands.ChatCommandResults;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatPresenter from history, command results and command handler on every get() call.
 * No instance is reused.
 */
public final class ChatPresenterFactory implements Factory<ChatPresenter> {
    private final Provider<MessageHistory> messageHistory;
    private final Provider<ChatCommandResults> results;
    private final Provider<ChatCommandHandler> commandHandler;

    public ChatPresenterFactory(Provider<MessageHistory> messageHistory, Provider<ChatCommandResults> results, Provider<ChatCommandHandler> commandHandler) {
        this.messageHistory = messageHistory;
        this.results = results;
        this.commandHandler = commandHandler;
    }

    public static ChatPresenterFactory create(Provider<MessageHistory> messageHistory, Provider<ChatCommandResults> results, Provider<ChatCommandHandler> commandHandler) {
        return new ChatPresenterFactory(messageHistory, results, commandHandler);
    }

    public static ChatPresenter provide(MessageHistory history, ChatCommandResults results, ChatCommandHandler handler) {
        return new ChatPresenter(history, results, handler);
    }

    @Override
    public ChatPresenter get() {
        // The providers are queried on each call. Whether presenters share a history, results or
        // handler instance therefore depends on how those bindings are scoped, not on this
        // factory.
        return provide(messageHistory.get(), results.get(), commandHandler.get());
    }
}

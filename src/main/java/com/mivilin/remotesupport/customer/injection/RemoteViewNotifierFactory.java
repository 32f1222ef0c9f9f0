/*
 * Wires a RemoteViewNotifier for injection from the Android Context, the message history and the
 * user consent handler bindings. The constructor or create() stores the three providers. get()
 * resolves them in that order and passes them unchanged to provide(), which calls the
 * RemoteViewNotifier constructor.
 */
package com.mivilin.remotesupport.customer.injection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RemoteViewNotifier on every get() call. The userConsentHandler field holds a
 * UserConsentHandler, which is passed as the handler argument.
 */
public final class RemoteViewNotifierFactory implements Factory<RemoteViewNotifier> {
    private final Provider<Context> context;
    private final Provider<MessageHistory> messageHistory;
    private final Provider<UserConsentHandler> userConsentHandler;

    public RemoteViewNotifierFactory(Provider<Context> context, Provider<MessageHistory> messageHistory, Provider<UserConsentHandler> userConsentHandler) {
        this.context = context;
        this.messageHistory = messageHistory;
        this.userConsentHandler = userConsentHandler;
    }

    public static RemoteViewNotifierFactory create(Provider<Context> context, Provider<MessageHistory> messageHistory, Provider<UserConsentHandler> userConsentHandler) {
        return new RemoteViewNotifierFactory(context, messageHistory, userConsentHandler);
    }

    public static RemoteViewNotifier provide(Context context, MessageHistory history, UserConsentHandler handler) {
        return new RemoteViewNotifier(context, history, handler);
    }

    @Override
    public RemoteViewNotifier get() {
        // The providers are resolved on every call. Whether notifiers share a Context, history or
        // consent handler depends on how those bindings are scoped.
        return provide(context.get(), messageHistory.get(), userConsentHandler.get());
    }
}

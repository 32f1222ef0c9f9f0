/*
 * Holds one provider per constructor argument of RemoteControlNotifier and builds a notifier from
 * their current values when get() runs, caching nothing. create wraps the constructor, and provide
 * builds a notifier straight from values already in hand, with no providers involved.
 */
package com.mivilin.remotesupport.customer.dependencies;

import android.content.Context;

import com.mivilin.remotesupport.customer.injection.MessageHistory;
import com.mivilin.remotesupport.customer.injection.UserConsentHandler;

import app.accessibility.spi.RemoteControlServiceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RemoteControlNotifier on every get() call.
 */
public final class RemoteControlNotifierFactory implements Factory<RemoteControlNotifier> {
    /**
     * Providers are stored rather than values, so each get() asks every one of them again, and
     * whether repeated calls share objects is up to each provider.
     */
    private final Provider<Context> context;
    private final Provider<MessageHistory> messageHistory;
    private final Provider<UserConsentHandler> userConsentHandler;
    private final Provider<RemoteControlServiceInfo> service;

    public RemoteControlNotifierFactory(
            Provider<Context> context,
            Provider<MessageHistory> messageHistory,
            Provider<UserConsentHandler> userConsentHandler,
            Provider<RemoteControlServiceInfo> service) {
        this.context = context;
        this.messageHistory = messageHistory;
        this.userConsentHandler = userConsentHandler;
        this.service = service;
    }

    public static RemoteControlNotifierFactory create(
            Provider<Context> context,
            Provider<MessageHistory> messageHistory,
            Provider<UserConsentHandler> userConsentHandler,
            Provider<RemoteControlServiceInfo> service) {
        // Same as calling the constructor.
        return new RemoteControlNotifierFactory(context, messageHistory, userConsentHandler, service);
    }

    public static RemoteControlNotifier provide(
            Context context,
            MessageHistory messageHistory,
            UserConsentHandler userConsentHandler,
            RemoteControlServiceInfo service) {
        // The order must match the RemoteControlNotifier constructor: context, history, consent
        // handler, service.
        return new RemoteControlNotifier(context, messageHistory, userConsentHandler, service);
    }

    /**
     * If any provider throws, the call ends before a notifier is built, and the providers after it
     * are not asked.
     */
    @Override
    public RemoteControlNotifier get() {
        // The four dependencies are obtained left to right, in this order.
        return provide(
                context.get(),
                messageHistory.get(),
                userConsentHandler.get(),
                service.get());
    }
}

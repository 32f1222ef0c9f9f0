package com.mivilin.remotesupport.customer.injection;

import android.content.Context;

/**
 * Builds a new RemoteViewNotifier on every a() call. The userConsentHandler field holds a
 * SessionUi, which is passed as the handler argument.
 */
public final class ContextFactory implements i.b.e_2<RemoteViewNotifier> {
    private final k.a.a<Context> context;
    private final k.a.a<MessageHistory> messageHistory;
    private final k.a.a<SessionUi> userConsentHandler;

    public ContextFactory(k.a.a<Context> context, k.a.a<MessageHistory> messageHistory, k.a.a<SessionUi> userConsentHandler) {
        this.context = context;
        this.messageHistory = messageHistory;
        this.userConsentHandler = userConsentHandler;
    }

    public static ContextFactory create(k.a.a<Context> context, k.a.a<MessageHistory> messageHistory, k.a.a<SessionUi> userConsentHandler) {
        return new ContextFactory(context, messageHistory, userConsentHandler);
    }

    public static RemoteViewNotifier provide(Context context, MessageHistory history, SessionUi handler) {
        return new RemoteViewNotifier(context, history, handler);
    }

    @Override
    public RemoteViewNotifier a() {
        // Context, history and handler are obtained in that order.
        return provide(context.a(), messageHistory.a(), userConsentHandler.a());
    }
}

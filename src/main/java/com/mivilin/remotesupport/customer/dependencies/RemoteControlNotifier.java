/*
 * Sits between the remote-control session and the customer: a request for control opens the
 * consent prompt, and the answer goes back through the callback. Accepting only reports success,
 * while declining records the denial in chat history and fails the activation with that same text.
 * The start and end lines are added when control is reported as started or ended.
 */
package com.mivilin.remotesupport.customer.dependencies;

import android.content.Context;

import com.mivilin.remotesupport.customer.injection.MessageHistory;
import com.mivilin.remotesupport.customer.injection.UserConsentHandler;
import com.mivilin.remotesupport.customer.ui.session.RemoteAccessMode;
import com.mivilin.rescueassist.R;

import app.accessibility.spi.RemoteControlServiceInfo;
import app.helper.AddonMissingCheck;

/**
 * Asks the customer before remote control starts, and announces its start and end in chat history.
 */
public final class RemoteControlNotifier implements RemoteControlSession.ActivationListener {
    private final Context context;
    private final MessageHistory messageHistory;
    private final UserConsentHandler userConsentHandler;
    /**
     * The control method in use (accessibility service, addon or device API); an add-on not yet
     * installed is asked for with the install card.
     */
    private final RemoteControlServiceInfo service;

    public RemoteControlNotifier(Context context, MessageHistory messageHistory,
            UserConsentHandler userConsentHandler, RemoteControlServiceInfo service) {
        this.context = context;
        this.messageHistory = messageHistory;
        this.userConsentHandler = userConsentHandler;
        this.service = service;
    }

    @Override
    public void onActivationRequested(final ActivationCallback callback) {
        // The install variant of the prompt is used only when the control service is an
        // AddonMissingCheck that is not enabled; an enabled add-on or any other service gets the
        // plain prompt.
        userConsentHandler.confirm(new UserConsentHandler.Callback() {
            @Override
            public void onAccepted() {
                // No history line is added here, since the start line waits for onActivated.
                callback.onActivated();
            }

            @Override
            public void onDismissed() {
                // The same text goes to the history and to the callback as the failure reason.
                String text = context.getString(R.string.system_msg_remote_control_denied);
                messageHistory.addDenial(text);
                callback.onFailed(text);
            }
        }, service instanceof AddonMissingCheck && !service.isEnabled()
                ? RemoteAccessMode.RemoteControlWithAddonInstall : RemoteAccessMode.RemoteControl);
    }

    @Override
    public void onActivated() {
        messageHistory.addSystem(context.getString(R.string.system_msg_remote_control_started));
    }

    @Override
    public void onDeactivated() {
        messageHistory.addSystem(context.getString(R.string.system_msg_remote_control_ended));
    }
}

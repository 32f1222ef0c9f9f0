/*
 * Reports the start and end of remote view as system chat messages. On bind, it passes the media
 * layer's permission request to the user consent handler as a RemoteView request. An acceptance is
 * forwarded unchanged. A dismissal first writes a denial message to history and then tells the
 * media callback that the request was denied.
 */
package com.mivilin.remotesupport.customer.injection

import android.content.Context
import app.media.MediaPresenter
import com.mivilin.remotesupport.customer.ui.session.RemoteAccessMode
import com.mivilin.rescueassist.R

class RemoteViewNotifier(
    val context: Context,
    val messageHistory: MessageHistory,
    private val userConsentHandler: UserConsentHandler
) : MediaPresenter {
    override fun show() {
        val text = context.getString(R.string.system_msg_remote_view_started)
        messageHistory.addSystem(text)
    }

    override fun hide() {
        val text = context.getString(R.string.system_msg_remote_view_ended)
        messageHistory.addSystem(text)
    }

    override fun bind(callback: MediaPresenter.PresenterListener) {
        userConsentHandler.confirm(
            object : UserConsentHandler.Callback {
                override fun onAccepted() {
                    callback.onAccepted()
                }

                // With ConsentController, repeated dismiss calls repeat this and add one denial
                // message each time.
                override fun onDismissed() {
                    val text = context.getString(
                        R.string.system_msg_remote_view_denied
                    )
                    messageHistory.addDenial(
                        text
                    )
                    callback.onDenied()
                }
            },
            RemoteAccessMode.RemoteView
        )
    }
}

/*
 * Declares the screen-sharing channel and its callbacks: MediaListener for start, end and outgoing
 * media messages, ResultCallback for the outcome of starting remote view, ReplyHandler for
 * EndpointMessage replies.
 */
package app.media

import app.schema.dispatch.EndpointMessage

/**
 * The screen-sharing media channel of a session.
 */
interface MediaChannel {
    fun setListener(callback: MediaListener)

    fun execute(startRemoteViewCallback: ResultCallback)

    fun start()

    fun reset()

    fun setHandler(listener: ReplyHandler)

    fun onMediaMessage(message: String?)

    fun stop()

    interface MediaListener {
        fun onStart()

        fun onEnd()

        fun sendMediaMessage(message: String?)
    }

    interface ResultCallback {
        fun onSuccess()

        fun onFailure()
    }

    interface ReplyHandler {
        fun handleReply(reply: EndpointMessage)
    }
}

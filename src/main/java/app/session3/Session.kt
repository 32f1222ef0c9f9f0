package app.session3

import io.reactivex.Observable
import java.io.IOException
import sdk.session.transport.TransportEvent

/**
 * A running support session, to which session nodes attach. Its messages go over one transport,
 * each on a named channel ("chat" carries the chat lines).
 */
interface Session {
    /** The transport's events: Connected after each (re)connect, Failed and Closed when it drops. */
    fun events(): Observable<TransportEvent>

    /** The technician at the other end, each time the server names them. */
    fun observeTechnician(): Observable<ConnectionDetails>

    @Throws(IOException::class)
    fun send(channel: String, text: String)

    fun addListener(channel: String, listener: Listener)

    fun connect()

    fun close()

    fun interface Listener {
        fun onMessage(text: String)
    }

    /** Told when the other end starts (SessionStart) or ends (SessionEnd) what a channel carries. */
    fun addStartListener(channel: String, listener: StartListener)

    interface StartListener {
        fun onStart()

        fun onEnd()
    }
}

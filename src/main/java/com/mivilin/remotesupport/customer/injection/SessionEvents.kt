package com.mivilin.remotesupport.customer.injection

import io.reactivex.subjects.Subject

/**
 * The chat side of a session: lines sent to the technician and the chat connection state.
 */
interface SessionEvents {

    fun notifyMessage(message: String)

    fun observeConnectionState(): Subject<ConnectionState>

    enum class ConnectionState {
        CONNECTED, DISCONNECTED
    }
}

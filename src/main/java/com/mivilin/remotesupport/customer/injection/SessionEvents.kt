package com.mivilin.remotesupport.customer.injection

import j.a.a0.d_2

/**
 * The chat side of a session: lines sent to the technician and the chat connection state.
 */
interface SessionEvents {

    fun notifyMessage(message: String)

    fun observeConnectionState(): d_2<ConnectionState>

    enum class ConnectionState {
        CONNECTED, DISCONNECTED
    }
}

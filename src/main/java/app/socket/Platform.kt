package app.socket

import sdk.session.transport.Transport

/**
 * The connection context a support session is built with (ChatModule.providePlatform).
 */
interface Platform {
    /** The session's transport to the given WebSocket url. */
    fun createConnection(url: String): Transport
}

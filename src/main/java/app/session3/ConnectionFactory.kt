package app.session3

import sdk.session.transport.Transport

/**
 * Creates transports to a WebSocket url, optionally with request headers.
 */
interface ConnectionFactory {
    fun createSimpleConnection(url: String): Transport

    fun createConnection(url: String, headers: Map<String, String>): Transport
}

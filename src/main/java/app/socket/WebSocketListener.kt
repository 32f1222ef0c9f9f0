/*
 * Receives a WebSocket's open, text, binary, failure and close events.
 */
package app.socket

import java.io.IOException

interface WebSocketListener {
    fun onOpen(webSocket: WebSocket)

    fun onText(text: String)

    fun onBinary(bytes: ByteArray)

    fun onFailure(e: IOException)

    fun onClosed()
}

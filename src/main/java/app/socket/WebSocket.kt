package app.socket

import java.io.IOException

/**
 * One WebSocket connection. It connects once a listener is set; sends throw IOException while it
 * is not connected.
 */
interface WebSocket {
    fun close()

    @Throws(IOException::class)
    fun sendBinary(bytes: ByteArray)

    @Throws(IOException::class)
    fun sendText(text: String)

    fun setListener(listener: WebSocketListener)
}

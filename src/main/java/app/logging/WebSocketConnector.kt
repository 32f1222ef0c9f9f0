/*
 * Adapts the Java-WebSocket client to the app's WebSocket and WebSocketFactory interfaces.
 * newWebSocket builds a client that is not yet connected. The connection opens only when
 * setListener is called, which also sets a 5-second lost-connection timeout and routes client
 * events through WebSocketConnection to the app listener. Sends made while unconnected surface as
 * IOException.
 */
package app.logging

import app.socket.WebSocket
import app.socket.WebSocketFactory
import app.socket.WebSocketListener
import java.io.IOException
import java.net.URI
import java.nio.ByteBuffer
import java.nio.channels.NotYetConnectedException
import org.java_websocket.client.WebSocketClient
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.java_websocket.handshake.ServerHandshake

class WebSocketConnector : WebSocketFactory {
    override fun newWebSocket(url: String, headers: MutableMap<String, String>): WebSocket =
            WebSocketConnection(JavaWebSocketClient(URI.create(url), headers))

    private class WebSocketConnection(private val client: JavaWebSocketClient):
            WebSocket, JavaWebSocketClient.Listener {

        private var listener: WebSocketListener? = null

        override fun close() { client.close() }

        // Both not-connected exception types are wrapped as IOException, so callers handle one
        // failure type.
        override fun sendBinary(bytes: ByteArray) { try { client.send(bytes) }
        catch (e: NotYetConnectedException) { throw IOException(e) }
        catch (e: WebsocketNotConnectedException) { throw IOException(e) } }

        override fun sendText(text: String) { try { client.send(text) }
        catch (e: NotYetConnectedException) { throw IOException(e) }
        catch (e: WebsocketNotConnectedException) { throw IOException(e) } }

        override fun setListener(listener: WebSocketListener) {
            this.listener = listener
            // The timeout is set before the client's setListener starts the connection.
            client.setConnectionLostTimeout(5)
            client.setListener(this)
        }

        // Passes the buffer's whole backing array, and a null buffer throws NullPointerException
        // through the !! operator.
        override fun onBinary(bytes: ByteBuffer?) { listener!!.onBinary(bytes!!.array()) }
        override fun onClose() { listener!!.onClosed() }
        override fun onError(ex: Exception) { listener!!.onFailure(IOException(ex)) }
        // Hands the app listener this wrapper, not the raw client.
        override fun onOpen() { listener!!.onOpen(this) }
        override fun onText(text: String) { listener!!.onText(text) }
    }

    class JavaWebSocketClient(serverUri: URI, headers: MutableMap<String, String>): WebSocketClient(serverUri, headers) {
        private var listener: JavaWebSocketClient.Listener? = null

        interface Listener {
            fun onOpen()
            fun onText(text: String)
            fun onBinary(bytes: ByteBuffer?)
            fun onError(ex: Exception)
            fun onClose()
        }

        /**
         * Stores the listener before connect() so the first callbacks find it; every event handler
         * below dereferences it with !!.
         */
        fun setListener(listener: JavaWebSocketClient.Listener) {
            this.listener = listener
            connect()
        }

        /**
         * The close code, reason and remote flag are dropped, so listeners learn only that the
         * socket closed.
         */
        override fun onClose(code: Int, reason: String, remote: Boolean) { listener!!.onClose() }
        override fun onError(ex: Exception) { listener!!.onError(ex) }
        override fun onMessage(message: String) { listener!!.onText(message) }
        override fun onMessage(message: ByteBuffer?) { listener!!.onBinary(message) }
        override fun onOpen(handshakedata: ServerHandshake) { listener!!.onOpen() }
    }
}

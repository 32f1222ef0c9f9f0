/*
 * Opens a WebSocket to a url with the given request headers.
 */
package app.socket

interface WebSocketFactory {
    fun newWebSocket(url: String, headers: MutableMap<String, String>): WebSocket
}

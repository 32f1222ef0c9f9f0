package com.mivilin.remotesupport.unattended

import com.mivilin.remotesupport.customer.Config
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.log.LoggerFactory
import app.session3.ConnectionFactory
import sdk.session.socket.SocketEvent
import sdk.session.transport.Transport
import java.io.IOException

/**
 * WebSocket to the target site, authenticated with the given bearer token. Text frames are
 * republished on messagesSubject.
 */
class UnattendedConnection(
    config: Config,
    rxWebsocketFactory: ConnectionFactory,
    loggerFactory: LoggerFactory,
    private val heartbeatSender: HeartbeatSender,
    authToken: String
) {

    private val messages: PublishSubject<String> = PublishSubject.create()

    private val socket: Transport

    private val disposables = CompositeDisposable()

    init {
        loggerFactory.create("UnattendedConnection")

        val url = config.targetSite.replace("https://", "wss://") + "UnattendedConnection.ashx"

        socket = rxWebsocketFactory.create(
            url,
            mapOf<String, String>(
                    "Authorization" to "Bearer $authToken"
            )
        )
    }

    /**
     * Call once per connection. Each call adds another set of subscriptions and calls connect()
     * again.
     */
    fun subscribe() {
        disposables.add(socket.events()
                .filter { it is SocketEvent.OnTextMessage }
                .subscribe { messages.onNext((it as SocketEvent.OnTextMessage).text) })

        disposables.add(socket.events()
                .filter { it is SocketEvent.Connected }
                .subscribe { heartbeatSender.start(this) })

        disposables.add(socket.events()
            .filter { it is SocketEvent.Opened }
            .subscribe { heartbeatSender.stop() })

        socket.connect()
    }

    fun close() {
        // Disposed first so no message or heartbeat start reaches subscribers while closing.
        disposables.dispose()
        heartbeatSender.stop()
        socket.close()
    }

    val messagesSubject: PublishSubject<String>
        get() = messages

    fun send(message: String) {
        try {
            socket.sendText(message)
        } catch (e: IOException) {
        }
    }

}

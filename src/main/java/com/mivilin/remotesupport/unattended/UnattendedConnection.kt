package com.mivilin.remotesupport.unattended

import com.mivilin.remotesupport.customer.Config
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.log.Logger.LoggerFactory
import app.session3.ConnectionFactory
import sdk.session.transport.Transport
import sdk.session.transport.TransportEvent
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

        val url = config.targetSite.replace("https://", "wss://").replace("http://", "ws://") + "UnattendedConnection.ashx"

        socket = rxWebsocketFactory.createConnection(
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
                .filter { it is TransportEvent.Text }
                .subscribe { messages.onNext((it as TransportEvent.Text).text) })

        disposables.add(socket.events()
                .filter { it is TransportEvent.Connected }
                .subscribe { heartbeatSender.start(this) })

        disposables.add(socket.events()
            .filter { it is TransportEvent.Closed }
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

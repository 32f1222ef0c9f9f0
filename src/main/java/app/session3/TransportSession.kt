/*
 * Transport events are observed on the Android main thread from construction, so onEvent, receive,
 * and every listener and node call run there. Outgoing text is packed into a fresh FlatBuffer on
 * each send. Incoming binary frames are decoded and routed by payload type, either to the
 * listeners registered for the message's channel or to the technician stream. The attached flag
 * makes the nodes attach only on the first Connected event, and makes close detach them only if
 * that happened.
 */
package app.session3

import app.session.protocol.SessionAuth
import app.session.protocol.SessionEnd
import app.session.protocol.SessionInfo
import app.session.protocol.SessionMessage
import app.session.protocol.SessionPriority
import app.session.protocol.SessionStart
import app.session.protocol.SessionUnion
import app.tree.Node
import com.google.flatbuffers.FlatBufferBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import sdk.session.transport.Transport
import sdk.session.transport.TransportEvent
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * A session over its transport. Each message is a SessionMessage named by its channel: a text
 * goes as SessionInfo, and the server names the technician with SessionAuth (token: the name,
 * active: secure); SessionStart and SessionEnd start and end what a channel carries. The nodes
 * attach at the first connect and leave when the session closes.
 */
class TransportSession(
    private val transport: Transport,
    private val nodes: Set<Node<Session>>
) : Session {

    /**
     * A PublishSubject does not replay, so a subscriber sees only the technicians named after it
     * subscribes.
     */
    private val technician = PublishSubject.create<ConnectionDetails>()
    private val listeners = HashMap<String, MutableList<Session.Listener>>()
    private val startListeners = HashMap<String, MutableList<Session.StartListener>>()
    /**
     * Subscribed as soon as the session is built, and disposed only in close.
     */
    private val subscription: Disposable = transport.events()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { onEvent(it) }
    /**
     * Stays true after the first Connected, so a reconnect does not attach the nodes a second
     * time.
     */
    private var attached = false

    override fun events(): Observable<TransportEvent> = transport.events()

    override fun observeTechnician(): Observable<ConnectionDetails> = technician

    @Throws(IOException::class)
    override fun send(channel: String, text: String) {
        // A fresh builder is used for each send, and the message gets a random identifier and the
        // wall-clock time in milliseconds.
        val builder = FlatBufferBuilder()
        builder.finish(SessionMessage.SessionMessageBuilder()
            .setIdentifier(UUID.randomUUID().toString())
            .setName(channel)
            .setTimestamp(System.currentTimeMillis())
            .setPayload(SessionUnion.fromSessionInfo(SessionInfo.SessionInfoBuilder().setMessage(text)))
            .pack(builder))
        // sizedByteArray copies out just the finished bytes from the builder's buffer.
        transport.sendBinary(builder.sizedByteArray())
    }

    override fun addListener(channel: String, listener: Session.Listener) {
        // A list is made on a channel's first listener, and adding the same listener twice makes
        // it hear each message twice.
        listeners.getOrPut(channel) { ArrayList() }.add(listener)
    }

    override fun addStartListener(channel: String, listener: Session.StartListener) {
        startListeners.getOrPut(channel) { ArrayList() }.add(listener)
    }

    override fun connect() {
        transport.connect()
    }

    override fun close() {
        // Disposing first keeps onEvent from running for anything the transport emits while it
        // closes.
        subscription.dispose()
        transport.close()
        // If no Connected ever came, the nodes were never attached and are not detached.
        if (attached) nodes.forEach { it.detach() }
    }

    private fun onEvent(event: TransportEvent) {
        if (event is TransportEvent.Connected && !attached) {
            attached = true
            nodes.forEach { it.attach(this) }
        }
        if (event is TransportEvent.Binary) receive(event.payload)
    }

    private fun receive(bytes: ByteArray) {
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        // The first four bytes hold the root table's offset, read little-endian as FlatBuffers
        // stores it.
        val message = SessionMessage().wrap(buffer.getInt(0), buffer)
        message.dispatch(object : SessionUnion.SessionUnionHandler() {
            override fun visitSessionInfo(sessionInfo: SessionInfo) {
                // A channel with no listeners drops the text.
                listeners[message.name]?.forEach { it.onMessage(sessionInfo.message) }
            }

            override fun visitSessionAuth(sessionAuth: SessionAuth) {
                technician.onNext(ConnectionDetails(sessionAuth.token, sessionAuth.isActive))
            }

            // Priority messages are ignored.
            override fun visitSessionPriority(sessionPriority: SessionPriority) {}

            override fun visitSessionStart(sessionStart: SessionStart) {
                startListeners[message.name]?.forEach { it.onStart() }
            }

            override fun visitSessionEnd(sessionEnd: SessionEnd) {
                startListeners[message.name]?.forEach { it.onEnd() }
            }
        })
    }
}

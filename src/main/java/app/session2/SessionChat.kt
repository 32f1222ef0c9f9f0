package app.session2

import app.session3.Session
import java.io.IOException

/**
 * The chat of a session: the lines of its "chat" channel come as the technician's, and each line
 * sent is heard back as the customer's. A line sent while the connection is down is dropped.
 */
class SessionChat(private val session: Session) : ChatSession {
    private val listeners = ArrayList<ChatSession.ChatListener>()

    init {
        session.addListener(CHANNEL) { text -> hear(AppChatMessage(text, AppChatMessage.Role.TECHNICIAN)) }
    }

    override fun sendMessage(message: String) {
        try {
            session.send(CHANNEL, message)
        } catch (e: IOException) {
            return
        }
        hear(AppChatMessage(message, AppChatMessage.Role.CUSTOMER))
    }

    override fun addListener(listener: ChatSession.ChatListener) {
        listeners.add(listener)
    }

    private fun hear(message: AppChatMessage) = listeners.forEach { it.onMessage(message) }

    companion object {
        const val CHANNEL = "chat"
    }
}

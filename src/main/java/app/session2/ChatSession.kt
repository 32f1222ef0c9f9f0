package app.session2

/**
 * The chat channel of a session.
 */
interface ChatSession {
    fun sendMessage(message: String)

    fun addListener(listener: ChatListener)

    fun interface ChatListener {
        fun onMessage(message: AppChatMessage)
    }
}

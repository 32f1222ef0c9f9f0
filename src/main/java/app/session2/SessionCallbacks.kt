package app.session2

/**
 * Told when a session's chat is ready and when the session closes.
 */
interface SessionCallbacks {
    fun onSessionReady(chatClient: ChatSession)

    fun onSessionClosed()
}

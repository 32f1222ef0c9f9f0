/*
 * Connects a chat session to the message history. Until onSessionReady supplies a live client,
 * outgoing messages go to a no-op client and are lost. Once the session is ready, each incoming
 * message goes to the command handler first, and only messages it does not handle are formatted
 * into history. Chat command results are sent back out through notifyMessage. Connection state is
 * published on a BehaviorSubject, so an observer that subscribes late still gets the latest state.
 */
package com.mivilin.remotesupport.customer.injection

import android.annotation.SuppressLint
import app.session2.ChatSession
import app.session2.SessionPlugin
import com.mivilin.remotesupport.customer.chatcommands.ChatCommandHandler
import com.mivilin.remotesupport.customer.chatcommands.ChatCommandResults
import com.mivilin.remotesupport.customer.ui.session.ChatMessageMapper
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class ChatPresenter(
    val messageHistory: MessageHistory,
    chatCommandResults: ChatCommandResults,
    val commandHandler: ChatCommandHandler
) : SessionEvents, SessionPlugin.SessionCallbacks {

    /**
     * Starts as a no-op client, so messages sent before onSessionReady, including command results,
     * are dropped without a null check.
     */
    private var chatClient: ChatSession = NoOpChatClient()
    private val state = BehaviorSubject.create<SessionEvents.ConnectionState>()

    val messageFormatter = ChatMessageMapper()

    init {
        subscribeToResults(chatCommandResults)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToResults(
        results: ChatCommandResults
    ) {
        results.getResults().subscribe { message -> notifyMessage(message) }
    }

    override fun onSessionReady(chatClient: ChatSession) {
        this.chatClient = chatClient

        chatClient.addListener {
            // A true result means the command handler consumed the message, so it is kept out of
            // the history.
            if (!commandHandler.handleMessage(it)) {
                messageHistory.addMessage(messageFormatter.toChatMessage(it))
            }
        }
        state.onNext(SessionEvents.ConnectionState.CONNECTED)

    }

    override fun onSessionClosed() {
        state.onNext(SessionEvents.ConnectionState.DISCONNECTED)

    }

    override fun notifyMessage(message: String) {
        chatClient.sendMessage(message)
    }

    override fun observeConnectionState(): Subject<SessionEvents.ConnectionState> {
        return state
    }

}

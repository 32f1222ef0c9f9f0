/*
 * Keeps the chat log in an unbounded ReplaySubject, so every subscriber, however late, receives
 * every message since creation, in order. Text notices are stamped with the current wall-clock
 * time and tagged with their source. addMessage passes prebuilt messages through unchanged.
 */
package com.mivilin.remotesupport.customer.injection

import com.mivilin.remotesupport.customer.ui.session.ChatMessage
import com.mivilin.remotesupport.customer.ui.session.MessageSource
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

class MessageHistoryStore : MessageHistory {

    /**
     * Nothing is ever dropped, so memory grows with the number of messages.
     */
    private val messageSubject: ReplaySubject<ChatMessage> = ReplaySubject.create()

    override val messages: Subject<ChatMessage>
        get() = messageSubject

    override fun addMessage(message: ChatMessage) {
        messageSubject.onNext(message)
    }

    override fun addWarning(message: CharSequence) {
        messageSubject.onNext(ChatMessage(message, MessageSource.WARN, System.currentTimeMillis()))
    }

    override fun addDenial(message: String) {
        messageSubject.onNext(ChatMessage(message, MessageSource.DENY, System.currentTimeMillis()))
    }

    override fun addSystem(message: CharSequence) {
        messageSubject.onNext(ChatMessage(message, MessageSource.SYSTEM, System.currentTimeMillis()))
    }

}

package com.mivilin.remotesupport.customer.injection

import com.mivilin.remotesupport.customer.ui.session.ChatMessage
import com.mivilin.remotesupport.customer.ui.session.MessageSource
import j.a.a0.c
import j.a.a0.d_2

class MessageHistoryStore : MessageHistory {

    /**
     * Every add method pushes into this one stream, so observers see lines in call order.
     */
    private val messageSubject: c<ChatMessage> = c.H()

    override val messages: d_2<ChatMessage>
        get() = messageSubject

    override fun addMessage(message: ChatMessage) {
        messageSubject.e(message)
    }

    override fun addWarning(message: CharSequence) {
        // Generated lines are stamped with wall-clock time at insertion. addMessage keeps whatever
        // time the message already carries.
        messageSubject.e(ChatMessage(message, MessageSource.WARN, System.currentTimeMillis()))
    }

    override fun addDenial(message: String) {
        messageSubject.e(ChatMessage(message, MessageSource.DENY, System.currentTimeMillis()))
    }

    override fun addSystem(message: CharSequence) {
        messageSubject.e(ChatMessage(message, MessageSource.SYSTEM, System.currentTimeMillis()))
    }

}

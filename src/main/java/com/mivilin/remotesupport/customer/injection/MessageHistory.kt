/*
 * Defines the chat log as a subject of ChatMessage, with entry points for full messages and for
 * text-only warning, denial and system notices.
 */
package com.mivilin.remotesupport.customer.injection

import com.mivilin.remotesupport.customer.ui.session.ChatMessage
import io.reactivex.subjects.Subject

interface MessageHistory {

    val messages: Subject<ChatMessage>

    fun addMessage(message: ChatMessage)

    fun addWarning(message: CharSequence)

    fun addDenial(message: String)

    fun addSystem(message: CharSequence)
}

/*
 * Converts an AppChatMessage into a ChatMessage, keeping the text, mapping the role and stamping
 * the time of conversion.
 */
package com.mivilin.remotesupport.customer.ui.session

import app.session2.AppChatMessage

class ChatMessageMapper {
    fun toChatMessage(chatMessage: AppChatMessage): ChatMessage {
        val msgText = chatMessage.message
        val messageSource = mapSource(chatMessage.role)
        // Mapping the same message twice yields unequal ChatMessages, since the time differs.
        val messageTime = System.currentTimeMillis()
        return ChatMessage(msgText, messageSource, messageTime)
    }

    private fun mapSource(source: AppChatMessage.Role): MessageSource {
        // Roles other than technician and customer throw IllegalArgumentException.
        return when(source) {
            AppChatMessage.Role.TECHNICIAN -> MessageSource.TECHNICIAN
            AppChatMessage.Role.CUSTOMER -> MessageSource.CUSTOMER
            else -> throw IllegalArgumentException()
        }
    }
}

/*
 * Null-object chat session that ignores every send and every listener registration.
 */
package com.mivilin.remotesupport.customer.injection

import app.session2.ChatSession

class NoOpChatClient : ChatSession {

    override fun sendMessage(message: String) {
    }

    override fun addListener(listener: ChatSession.ChatListener) {
    }
}

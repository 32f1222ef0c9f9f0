package com.mivilin.remotesupport.customer.chatcommands

import j.a.a0.b
import j.a.k_2

class ChatCommandResults {
    private val results = b.H<String>()

    fun getResults(): k_2<String> {
        return results
    }

    fun postResult(commandResult: String) {
        // This prefix is what ChatCommandHandler.isCommandOutput looks for; change both together.
        results.e("Command Output:\n\n$commandResult")
    }
}

/*
 * Contract for chat commands: a full name, a short alias, and the action run when either is typed.
 */
package com.mivilin.remotesupport.customer.chatcommands

interface ChatCommand {
    val command: String
    val alias: String
    fun execute()
}

/*
 * Routes chat messages by sender role. A technician's text is matched against the registered
 * commands; a match is tracked and executed, and any other text starting with a slash is tracked
 * as unknown and answered with an error. A customer's text is only checked for the output prefix
 * that ChatCommandResults adds.
 */
package com.mivilin.remotesupport.customer.chatcommands

import app.session2.AppChatMessage
import analytics.tracking.EventTracker
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents

class ChatCommandHandler(
        private val tracker: EventTracker,
        private val chatCommandResults: ChatCommandResults,
        chatCommands: List<ChatCommand>
) {
    private val commands = ArrayList<ChatCommand>()

    init {
        // Help is added first, so "/help" and "/h" win over any registered command with the same
        // name.
        commands.add(HelpCommand(chatCommandResults, chatCommands))
        commands.addAll(chatCommands)
    }

    fun handleMessage(chatMessage: AppChatMessage): Boolean {
        if (chatMessage.role == AppChatMessage.Role.TECHNICIAN) {
            val command = chatMessage.message
            // Short-circuit: the unknown-slash fallback runs only when no command matched.
            return tryRunCommand(command) || handleSlashCommand(command)
        } else if (chatMessage.role == AppChatMessage.Role.CUSTOMER) {
            val message = chatMessage.message
            // Must stay in step with the prefix ChatCommandResults.postResult prepends.
            return isCommandOutput(message)
        }
        return false
    }

    private fun tryRunCommand(command: String): Boolean {
        // Matching is exact and case-sensitive, so "/h" runs help but "/H" or "/h " does not; the
        // first match in list order wins.
        val chatCommand = commands
                .filter { matchesCommand(it, command) }
                .firstOrNull() ?: return false

        tracker.track(AnalyticsEvents.chatCommandReceived(command))
        chatCommand.execute()
        return true
    }

    private fun handleSlashCommand(command: String) = if (command.startsWith("/")) {
        tracker.track(AnalyticsEvents.unknownChatCommandReceived(command))
        chatCommandResults.postResult(invalidNameMessage)
        true
    } else
        false

    private fun isCommandOutput(message: String) = message.startsWith("Command Output:\n\n")

    private fun matchesCommand(chatCommand: ChatCommand, command: String): Boolean {
        val matchingCommands = listOf(chatCommand.command, chatCommand.alias)
        return command in matchingCommands
    }


    private val invalidNameMessage: String
        get() = "Please enter a valid name."
}

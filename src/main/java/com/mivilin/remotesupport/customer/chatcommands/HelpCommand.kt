/*
 * Answers "/help" or "/h" with one "alias or command" line per command, rebuilt on each call from
 * the list it was given.
 */
package com.mivilin.remotesupport.customer.chatcommands

class HelpCommand(
        private val chatCommandResults: ChatCommandResults,
        private val chatCommands: List<ChatCommand>
) : ChatCommand {
    override val command = "/help"
    override val alias = "/h"

    override fun execute() {
        chatCommandResults.postResult(buildHelpText())
    }

    private fun buildHelpText(): String {
        var helpText = "Commands:\n"

        // Help lists itself first; e.g. with only ShortcutsCommand in the list the text is
        // "Commands:\n/h or /help\n/s or /shortcuts\n".
        helpText += formatCommandLine(this)

        chatCommands.forEach {
            helpText += formatCommandLine(it)
        }
        return helpText
    }

    private fun formatCommandLine(chatCommand: ChatCommand): String {
        return "${chatCommand.alias} or ${chatCommand.command}\n"
    }
}

/*
 * Answers "/shortcuts" or "/s" with a fixed list of key shortcuts for remote control, posted
 * through ChatCommandResults so it carries the output prefix.
 */
package com.mivilin.remotesupport.customer.chatcommands

class ShortcutsCommand(private val chatCommandResults: ChatCommandResults) : ChatCommand {
    override val command = "/shortcuts"
    override val alias = "/s"

    override fun execute() {
        chatCommandResults.postResult(ShortcutsText.buildText())
    }

    /**
     * A named companion, so the text can be built as ShortcutsText.buildText() without a command
     * instance; each call returns the same string.
     */
    companion object ShortcutsText {
        fun buildText(): String {
            return ("Shortcuts available during Remote Control:\n\n"
                    + "ESC: Back\n"
                    + "Arrows: Scroll\n"
                    + "Alt+Enter: Home\n"
                    + "\n"
                    + "F1: Settings\n"
                    + "F2: App Settings\n"
                    + "F3: Wifi Settings\n"
                    + "F4: Display Settings\n"
                    + "F5: Privacy Settings\n"
                    + "F6: Search Settings\n"
                    + "F7: Device Info Settings\n"
                    )
        }
    }
}

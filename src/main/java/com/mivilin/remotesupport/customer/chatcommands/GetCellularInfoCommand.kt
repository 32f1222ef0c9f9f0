/*
 * Chat command "/getcellularinfo", alias "/gci". Execute generates a TelephonySection and posts
 * any text passed to its callback through ChatCommandResults; both names must differ from other
 * commands, as the first match runs.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.TelephonySection

class GetCellularInfoCommand(
        context: Context,
        val chatCommandResults: ChatCommandResults,
        private val deviceInformationManager: DeviceInformationManager,
        private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/getcellularinfo"
    override val alias = "/gci"

    override fun execute() {
        TelephonySection(deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

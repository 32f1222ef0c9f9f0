/*
 * Chat command "/getavailablewifi", alias "/gaw". Execute generates a WifiSection and posts any
 * text passed to its callback through ChatCommandResults; both names must differ from other
 * commands, as the first match runs.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.WifiSection

class GetAvailableWifiCommand(
        context: Context,
        val chatCommandResults: ChatCommandResults,
        private val deviceInformationManager: DeviceInformationManager,
        private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/getavailablewifi"
    override val alias = "/gaw"

    override fun execute() {
        WifiSection(deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

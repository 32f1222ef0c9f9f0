/*
 * Chat command "/getcurrentwifi", alias "/gcw". Execute generates a WifiConnectedSection and posts
 * any text passed to its callback through ChatCommandResults; both names must differ from other
 * commands, as the first match runs.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.WifiConnectedSection

class GetCurrentWifiCommand(
        context: Context,
        val chatCommandResults: ChatCommandResults,
        private val deviceInformationManager: DeviceInformationManager,
        private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/getcurrentwifi"
    override val alias = "/gcw"

    override fun execute() {
        WifiConnectedSection(deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

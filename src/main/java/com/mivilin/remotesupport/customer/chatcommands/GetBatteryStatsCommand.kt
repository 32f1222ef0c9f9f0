/*
 * Chat command "/getbatterystats", alias "/gbs". Execute generates a BatterySection and posts any
 * text passed to its callback through ChatCommandResults; both names must differ from other
 * commands, as the first match runs.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.BatterySection

class GetBatteryStatsCommand(
        context: Context,
        val chatCommandResults: ChatCommandResults,
        private val deviceInformationManager: DeviceInformationManager,
        private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/getbatterystats"
    override val alias = "/gbs"

    override fun execute() {
        BatterySection(deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

/*
 * Chat command "/getdeviceinfo", alias "/gdi". Execute generates a DeviceSection and posts any
 * text passed to its callback through ChatCommandResults; both names must differ from other
 * commands, as the first match runs.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.DeviceSection

class GetDeviceInfoCommand(
        context: Context,
        val chatCommandResults: ChatCommandResults,
        private val deviceInformationManager: DeviceInformationManager,
        private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/getdeviceinfo"
    override val alias = "/gdi"

    override fun execute() {
        DeviceSection(deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

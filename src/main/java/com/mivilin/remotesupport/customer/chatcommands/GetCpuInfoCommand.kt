/*
 * Chat command "/getcpuinfo", alias "/gcp". Execute generates a KeyValueSection and posts any text
 * passed to its callback through ChatCommandResults; both names must differ from other commands,
 * as the first match runs.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.KeyValueSection

class GetCpuInfoCommand(
        context: Context,
        val chatCommandResults: ChatCommandResults,
        private val deviceInformationManager: DeviceInformationManager,
        private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/getcpuinfo"
    override val alias = "/gcp"

    override fun execute() {
        KeyValueSection(deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

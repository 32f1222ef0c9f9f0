/*
 * Chat command "/getrunningprocesses", alias "/grp". Execute builds a ProcessSection from the
 * context, device manager and strings, and posts any text passed to its callback through
 * ChatCommandResults, which adds the output prefix.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.ProcessSection

class GetRunningProcessesCommand(
        private val context: Context,
        val chatCommandResults: ChatCommandResults,
        private val deviceInformationManager: DeviceInformationManager,
        private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/getrunningprocesses"
    override val alias = "/grp"

    override fun execute() {
        ProcessSection(context, deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

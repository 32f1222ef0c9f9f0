/*
 * Chat command "/topsnapshot", alias "/top". Execute generates a ProcessTableSection and posts any
 * text passed to its callback through ChatCommandResults; both names must differ from other
 * commands, as the first match runs.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.ProcessTableSection

class TopSnapshotCommand(
    context: Context,
    val chatCommandResults: ChatCommandResults,
    private val deviceInformationManager: DeviceInformationManager,
    private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/topsnapshot"
    override val alias = "/top"

    override fun execute() {
        ProcessTableSection(deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

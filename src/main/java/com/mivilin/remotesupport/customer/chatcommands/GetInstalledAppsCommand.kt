/*
 * Chat command "/getinstalledapps", alias "/gia". Execute builds an AppListSection from the
 * context, device manager and strings, and posts any text passed to its callback through
 * ChatCommandResults, which adds the output prefix.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.AppListSection

class GetInstalledAppsCommand(
        private val context: Context,
        val chatCommandResults: ChatCommandResults,
        private val deviceInformationManager: DeviceInformationManager,
        private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/getinstalledapps"
    override val alias = "/gia"

    override fun execute() {
        AppListSection(context, deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

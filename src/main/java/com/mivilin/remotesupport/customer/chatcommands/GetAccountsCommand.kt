/*
 * Chat command "/getaccounts", alias "/ga". Execute builds an AvailableNetworksSection from the
 * context, device manager and strings, and posts any text passed to its callback through
 * ChatCommandResults, which adds the output prefix.
 */
package com.mivilin.remotesupport.customer.chatcommands

import android.content.Context
import info.device.DeviceInformationManager
import info.labels.ResourceStrings
import info.labels.sections.AvailableNetworksSection

class GetAccountsCommand(
        private val context: Context,
        val chatCommandResults: ChatCommandResults,
        private val deviceInformationManager: DeviceInformationManager,
        private val resourceStrings: ResourceStrings
) : ChatCommand {
    override val command = "/getaccounts"
    override val alias = "/ga"

    override fun execute() {
        AvailableNetworksSection(context, deviceInformationManager, { response -> chatCommandResults.postResult(response) }, resourceStrings).generate()
    }
}

/*
 * Picks the supported addon whose signature contains the device's system key and tracks whether
 * one was found. A missing key is tracked and yields null.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper

import analytics.tracking.EventTracker

class SignatureMatchingAddonLocator(
        private val systemKeyRetriever: SystemKeyRetriever,
        private val supportedRescueAddonApi: SupportedRescueAddonApi,
        private val tracker: EventTracker
) : AddonLocator {

    override fun locate(): AddonInfo? {
        val systemKey = systemKeyRetriever.key
        if (systemKey != null) {
            return addonWithMatch(systemKey)
        } else {
            tracker.track(TelemetryEvents.systemKeyRetrievalFailed())
            return null
        }
    }

    private fun addonWithMatch(systemKey: String): AddonInfo? {
        // blockingGet waits on the caller's thread and rethrows any error from the list.
        for (addonInfo in supportedRescueAddonApi.getAvailableAddons().blockingGet()) {
            // This is a substring test, not equality: signature ab12cd matches key 12c.
            if (addonInfo.signature != null && addonInfo.signature.contains(systemKey)) {
                tracker.track(TelemetryEvents.addonAvailableToInstall(addonInfo.packageName, systemKey))
                return addonInfo
            }
        }

        tracker.track(TelemetryEvents.addonNotAvailableToInstall(systemKey))
        return null
    }

}

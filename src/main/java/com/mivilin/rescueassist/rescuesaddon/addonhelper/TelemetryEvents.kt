/*
 * Builds named analytics events for the addon lifecycle. Most attach the package name through
 * buildEvent, and some add one more property. The events for a missing system key or an
 * unavailable addon carry no package name.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper

import analytics.tracking.Event as TrackingEvent

object TelemetryEvents {
    fun addonAlreadyInstalled(packageName: String): TrackingEvent {
        return buildEvent("Addon already installed",
                packageName)
    }

    fun addonAvailableToInstall(packageName: String, signature: String): TrackingEvent {
        val trackingEvent = buildEvent("Addon available to install",
                packageName)
        // The caller here passes the device system key as the signature value.
        trackingEvent.properties["signature"] = signature
        return trackingEvent
    }

    fun connectedToAddon(packageName: String, interfaceDescriptor: String): TrackingEvent {
        val trackingEvent = buildEvent("Connected to addon", packageName)
        trackingEvent.properties["interface"] = interfaceDescriptor
        return trackingEvent
    }

    fun addonInstallFailed(packageName: String, exception: Throwable): TrackingEvent {
        val trackingEvent = buildEvent("Addon install failed", packageName)
        // Falls back to toString when the exception has no message, so the reason is never null.
        trackingEvent.properties["reason"] = exception.message ?: exception.toString()
        return trackingEvent
    }

    fun addonInstalled(packageName: String): TrackingEvent {
        return buildEvent("Addon installed",
                packageName)
    }

    /**
     * Stores the system key under signature, as addonAvailableToInstall does, so both outcomes can
     * be compared.
     */
    fun addonNotAvailableToInstall(systemKey: String): TrackingEvent {
        val trackingEvent = TrackingEvent("Addon not available to install")
        trackingEvent.properties["signature"] = systemKey
        return trackingEvent
    }

    fun connectingToAddon(packageName: String, securityInterface: String): TrackingEvent {
        val trackingEvent = buildEvent("Connecting to addon",
                packageName)
        trackingEvent.properties["interface"] = securityInterface
        return trackingEvent
    }

    fun systemKeyRetrievalFailed(): TrackingEvent {
        return TrackingEvent("Failed to retrieve system key")
    }

    fun foundInstalledAddon(packageName: String): TrackingEvent {
        return buildEvent("Found installed addon", packageName)
    }

    fun installStarting(packageName: String): TrackingEvent {
        return buildEvent("Addon install starting", packageName)
    }

    /**
     * Each call creates a fresh map holding only packageName before the event is built.
     */
    private fun buildEvent(name: String, packageName: String): TrackingEvent {
        val extraProperties = HashMap<String, String>()
        extraProperties["packageName"] = packageName
        return TrackingEvent(name, extraProperties)
    }
}

/*
 * Looks for an addon already on the device. It queries the services that answer the first security
 * interface action and returns the first package that has been granted event injection. The
 * returned info carries no signature, and finding one is reported to telemetry. With no match it
 * returns null.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.log.Logger.LoggerFactory
import analytics.tracking.EventTracker
import app.helper.factory.SecurityVersions

class InstalledAddonLocator(
        private val packageManager: PackageManager,
        private val tracker: EventTracker
) : AddonLocator {
    private val logger = LoggerFactory.getInstance().create("InstalledAddonLocator")

    override fun locate(): AddonInfo? {
        // Only the first interface name is used as the service action.
        val interfaceName = SecurityVersions.getInterfaceNames().iterator().next()
        val serviceIntent = Intent(interfaceName)
        var addonPackage: PackageInfo? = null

        val services = packageManager.queryIntentServices(serviceIntent, 0)
        // Entries without service info or a package name are skipped. The loop stops at the first
        // suitable package, so resolution order decides which one wins.
        outer@for (resolveInfo in services) {
            val serviceInfo = resolveInfo.serviceInfo ?: continue@outer
            val packageName = serviceInfo.packageName ?: continue@outer

            try {
                val detectedPackage = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                if (!hasInjectEventsPermission(detectedPackage)) {
                    logger.info("Addon without event injection: " + detectedPackage.packageName + " (" + detectedPackage.versionName + ")")
                } else {
                    logger.info("Found suitable addon package: " + detectedPackage.packageName + " (" + detectedPackage.versionName + ")")
                    addonPackage = detectedPackage
                    break@outer
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that cannot be looked up is logged and skipped.
                logger.info("The resolved package name was not found ($packageName)")
            }
        }

        if (addonPackage == null) {
            logger.info("No suitable addon found")
            return null
        } else {
            val addonInfo = AddonInfo(addonPackage.packageName, null)
            tracker.track(TelemetryEvents.foundInstalledAddon(addonInfo.packageName))
            return addonInfo
        }
    }

    /**
     * Walks the parallel permission and flag arrays. Null permissions give a size of 0 and so
     * false. If INJECT_EVENTS is requested but its flag lacks GRANTED, the result is false.
     */
    private fun hasInjectEventsPermission(addonPackage: PackageInfo): Boolean {
        var result = false
        var i = 0
        while (i < (addonPackage.requestedPermissions?.size ?: 0)) {
            if (addonPackage.requestedPermissions[i] == "android.permission.INJECT_EVENTS"
                    && addonPackage.requestedPermissionsFlags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0) {
                result = true
                break
            }
            ++i
        }
        return result
    }
}

/*
 * Checks and installs the add-on package through AddonInstaller, then hands the session callback
 * to ServiceConnector; install failures are tracked and reported to the callback as a message
 * instead.
 */
package app.helper.factory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import analytics.tracking.EventTracker
import app.accessibility.spi.EventCallbacks
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInfo
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller
import com.mivilin.rescueassist.rescuesaddon.addonhelper.TelemetryEvents

/**
 * Installs the security add-on if needed, brings the app back with the given intent once the
 * store has installed it, and connects the add-on's service.
 */
class SecurityInstaller(
    private val context: Context,
    private val connector: ServiceConnector,
    private val installer: AddonInstaller,
    private val addonInfo: AddonInfo,
    private val tracker: EventTracker,
    private val intent: Intent
) : EventCallbacks {

    /**
     * The subscription that subscribe returns is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    override fun start(callback: EventCallbacks.Callback) {
        // Read before install so the success branch knows whether the app was left for the store.
        val installed = installer.isInstalled(addonInfo.packageName)
        if (installed) tracker.track(TelemetryEvents.addonAlreadyInstalled(addonInfo.packageName))
        installer.install(addonInfo.packageName).subscribe({
            if (!installed) context.startActivity(intent)
            connector.connect(callback)
        }, {
            tracker.track(TelemetryEvents.addonInstallFailed(addonInfo.packageName, it))
            // The callback gets only this fixed text; the failure cause goes to the tracker.
            callback.onMessage("Addon install failed")
        })
    }
}

/*
 * Makes the add-on's binder available to SecurityCallsProxy and completes the session callback
 * once it is, reusing a binder the proxy already holds or else binding the add-on service by its
 * interface descriptor.
 */
package app.helper.factory

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import analytics.tracking.EventTracker
import app.accessibility.spi.EventCallbacks
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInfo
import com.mivilin.rescueassist.rescuesaddon.addonhelper.TelemetryEvents

/**
 * Binds the add-on's SecurityCalls service and hands its binder to the proxy.
 */
class ServiceConnectorImpl(
    private val context: Context,
    private val addonInfo: AddonInfo,
    private val proxy: SecurityCallsProxy,
    private val tracker: EventTracker
) : ServiceConnector {

    override fun connect(callback: EventCallbacks.Callback) {
        tracker.track(TelemetryEvents.connectingToAddon(addonInfo.packageName, SecurityCallsProxy.DESCRIPTOR))
        // Already bound (the session connects the add-on before control starts): no second binding.
        proxy.remote?.let {
            tracker.track(TelemetryEvents.connectedToAddon(addonInfo.packageName, it.interfaceDescriptor ?: ""))
            callback.onComplete()
            return
        }
        // The descriptor is the intent action, and setPackage limits the match to the add-on's
        // package.
        val intent = Intent(SecurityCallsProxy.DESCRIPTOR).setPackage(addonInfo.packageName)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // Stored before onComplete so input sent as soon as control starts reaches the
                // add-on.
                proxy.remote = service
                tracker.track(TelemetryEvents.connectedToAddon(addonInfo.packageName, service.interfaceDescriptor ?: ""))
                callback.onComplete()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Clearing makes proxy calls drop again until a new connection; the callback is
                // not told.
                proxy.remote = null
            }
        }
        // False means no service was bound, so onServiceConnected will not run.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            callback.onMessage("Failed to connect to the addon")
        }
    }
}

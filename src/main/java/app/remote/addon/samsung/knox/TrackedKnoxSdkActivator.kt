package app.remote.addon.samsung.knox

import analytics.tracking.EventTracker
import app.accessibility.spi.EventCallbacks
import com.mivilin.rescueassist.samsungaddon.knoxhelper.KnoxLicenseActivator

/**
 * Activates the Knox licence as the Knox control method's activation. Its start and outcome are
 * tracked once, by RemoteControlStarter, as for every control method.
 */
class TrackedKnoxSdkActivator(
    private val activator: KnoxLicenseActivator,
    private val tracker: EventTracker
) : EventCallbacks {

    override fun start(callback: EventCallbacks.Callback) {
        activator.start(callback)
    }
}

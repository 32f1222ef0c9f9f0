package app.remote.addon.samsung.knox

import analytics.tracking.EventTracker
import app.accessibility.spi.EventCallbacks
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.rescueassist.samsungaddon.knoxhelper.KnoxLicenseActivator

/**
 * Activates the Knox licence and tracks the start and the outcome of the activation.
 */
class TrackedKnoxSdkActivator(
    private val activator: KnoxLicenseActivator,
    private val tracker: EventTracker
) : EventCallbacks {

    override fun start(callback: EventCallbacks.Callback) {
        tracker.track(AnalyticsEvents.RcActivationEvents.activationStarted())
        activator.start(object : EventCallbacks.Callback {
            override fun onComplete() {
                tracker.track(AnalyticsEvents.RcActivationEvents.activationSucceeded())
                callback.onComplete()
            }

            override fun onMessage(message: String) {
                tracker.track(AnalyticsEvents.RcActivationEvents.activationFailed(message))
                callback.onMessage(message)
            }
        })
    }
}

/*
 * Starts remote control activation and records it. The remote control type is set both as a
 * tracker trait and as a Crashlytics custom key, a started event is tracked, and then the
 * activator runs with a wrapping callback. The wrapper passes each outcome to the caller's
 * callback first and tracks the matching event afterwards, so an exception thrown by the caller's
 * callback skips that tracking.
 */
package com.mivilin.remotesupport.customer.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivilin.remotesupport.customer.dependencies.ActivationCallback
import com.mivilin.remotesupport.customer.dependencies.RCActivator
import com.segment.analytics.Traits
import app.accessibility.spi.RemoteControlServiceInfo

class RemoteControlStarter(
    private val remoteControlPluginActivator: RCActivator,
    private val info: RemoteControlServiceInfo,
    private val tracker: TraitTracker
) {
    private fun reportRcType() {
        tracker.identify(Traits().apply { putValue("rcType", info.remoteControlType()) })
        FirebaseCrashlytics.getInstance().setCustomKey("rcType", info.remoteControlType())
    }

    fun start(callback: ActivationCallback) {
        reportRcType()
        tracker.track(AnalyticsEvents.RcActivationEvents.activationStarted())

        remoteControlPluginActivator.activate(
            object : ActivationCallback {
                override fun onFailed(reason: String) {
                    callback.onFailed(reason)
                    tracker.track(AnalyticsEvents.RcActivationEvents.activationFailed(reason))
                }

                override fun onActivated() {
                    callback.onActivated()
                    tracker.track(AnalyticsEvents.RcActivationEvents.activationSucceeded())
                }
            }
        )

    }
}

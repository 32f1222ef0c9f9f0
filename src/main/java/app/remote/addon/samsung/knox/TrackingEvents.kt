/*
 * Builds analytics Events for Samsung capture failures, each carrying the reason, possibly null,
 * under the key reason.
 */
package app.remote.addon.samsung.knox

import analytics.tracking.Event

/**
 * Events of the Samsung screen capture.
 */
object TrackingEvents {
    fun captureError(reason: String?) = Event("Samsung screen capture failed", mapOf("reason" to reason))

    fun sessionError(reason: String?) = Event("Samsung screen capture session failed", mapOf("reason" to reason))
}

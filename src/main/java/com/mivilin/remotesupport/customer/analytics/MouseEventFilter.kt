/*
 * Wraps another MouseEventHandler, tracking selected mouse report types before forwarding every
 * report unchanged to the wrapped handler. Types 4 through 9 are tracked every time, while type 10
 * is capped by a counter held in this instance.
 */
package com.mivilin.remotesupport.customer.analytics

import analytics.tracking.EventTracker
import app.input.mouse.MouseEventTypes
import app.input.mouse.MouseReport
import com.mivilin.remotesupport.customer.dependencies.MouseEventHandler

class MouseEventFilter(
    private val mouseEventHandler: MouseEventHandler,
    private val tracker: EventTracker,
) : MouseEventHandler {

    /**
     * Counts only tracked type 10 reports and is never reset, so the cap lasts for the life of
     * this filter.
     */
    private var eventCount = 0

    private fun trackMouseEvent(mouseEvent: MouseReport) {
        val type = mouseEvent.type()
        if (listOf<Byte>(7, 8, 9).contains(type) || listOf<Byte>(4, 5, 6).contains(type)) {
            val eventName = MouseEventTypes.name(mouseEvent.type().toInt())
            tracker.track(AnalyticsEvents.specialMouseEventReceived(eventName))
        } else if (type == 10.toByte() && eventCount < 10) {
            // Type 10 events are reported at most ten times.
            val eventName = MouseEventTypes.name(mouseEvent.type().toInt())
            tracker.track(AnalyticsEvents.specialMouseEventReceived(eventName))
            eventCount++
        }
    }

    override fun handle(mouseEvent: MouseReport) {
        trackMouseEvent(mouseEvent)
        mouseEventHandler.handle(mouseEvent)
    }
}

/*
 * Wraps another VirtualKeyEventHandler, tracking a one-time first key event and named special keys
 * before forwarding each event unchanged. The firstKeyEventSent flag is held per instance, so the
 * first key event is tracked at most once for each filter.
 */
package com.mivilin.remotesupport.customer.analytics

import analytics.tracking.EventTracker
import app.device.config.VirtualKeyEvent
import com.mivilin.remotesupport.customer.dependencies.VirtualKeyEventHandler

class VirtualKeyEventFilter(
    private val virtualKeyEventHandler: VirtualKeyEventHandler,
    private val tracker: EventTracker,
    private var firstKeyEventSent: Boolean = false,
) : VirtualKeyEventHandler {

    /**
     * Only codes present in this map produce a special key event, and the event carries the
     * readable name, so code 1 is recorded as Esc.
     */
    private val keyNames = hashMapOf(
        2.toShort() to "F1",
        3.toShort() to "F2",
        4.toShort() to "F3",
        5.toShort() to "F4",
        6.toShort() to "F5",
        7.toShort() to "F6",
        8.toShort() to "F7",
        9.toShort() to "F8",
        10.toShort() to "F9",
        11.toShort() to "F10",
        12.toShort() to "F11",
        13.toShort() to "F12",
        93.toShort() to "Cursor Up",
        107.toShort() to "Cursor Down",
        106.toShort() to "Cursor Left",
        108.toShort() to "Cursor Right",
        56.toShort() to "Enter",
        1.toShort() to "Esc"
    )

    /**
     * Passing true for firstKeyEventSent at construction suppresses this event entirely.
     */
    private fun trackFirstKeyEvent() {
        if (!firstKeyEventSent) {
            firstKeyEventSent = true
            tracker.track(AnalyticsEvents.firstKeyEventReceived())
        }
    }

    private fun trackSpecialKey(virtualKeyEvent: VirtualKeyEvent) {
        keyNames[virtualKeyEvent.keyCode()]?.let {
            tracker.track(AnalyticsEvents.specialKeyEventReceived(it))
        }
    }

    override fun handle(virtualKeyEvent: VirtualKeyEvent) {
        trackFirstKeyEvent()
        trackSpecialKey(virtualKeyEvent)

        virtualKeyEventHandler.handle(virtualKeyEvent)
    }
}

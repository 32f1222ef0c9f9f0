package com.mivilin.remotesupport.customer.accessibilityaddon

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.graphics.Path
import android.view.KeyEvent
import android.view.MotionEvent
import rescue.input.InputListener
import javax.inject.Inject

/**
 * Injects remote input through the accessibility service: system keys become global actions and
 * each touch becomes one gesture. Input is dropped while the service is not enabled.
 */
class AccessibilityAddon @Inject constructor() : InputListener {
    private var path: Path? = null
    private var downTime = 0L

    override fun onKey(event: KeyEvent) {
        if (event.action != KeyEvent.ACTION_UP) return
        val action = when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> AccessibilityService.GLOBAL_ACTION_BACK
            KeyEvent.KEYCODE_HOME -> AccessibilityService.GLOBAL_ACTION_HOME
            KeyEvent.KEYCODE_APP_SWITCH -> AccessibilityService.GLOBAL_ACTION_RECENTS
            else -> return
        }
        AccessibilityBasedEventInjector.instance?.performGlobalAction(action)
    }

    override fun onMotion(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path = Path().apply { moveTo(event.x, event.y) }
                downTime = event.eventTime
            }
            MotionEvent.ACTION_MOVE -> path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> path?.let {
                it.lineTo(event.x, event.y)
                path = null
                val duration = maxOf(1L, event.eventTime - downTime)
                val gesture = GestureDescription.Builder()
                    .addStroke(GestureDescription.StrokeDescription(it, 0, duration))
                    .build()
                AccessibilityBasedEventInjector.instance?.dispatchGesture(gesture, null, null)
            }
        }
    }
}

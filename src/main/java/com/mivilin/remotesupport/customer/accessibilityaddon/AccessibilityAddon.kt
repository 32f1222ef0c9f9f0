/*
 * Key events act only on release and become a global action, a scroll swipe or a settings screen.
 * Motion events build one Path from down to up, which is then dispatched as a single stroke
 * lasting the time between those two events. The path and downTime fields carry a touch across
 * onMotion calls. Each action looks up AccessibilityBasedEventInjector.instance at the moment it
 * runs.
 */
package com.mivilin.remotesupport.customer.accessibilityaddon

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.content.Intent
import android.graphics.Path
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import rescue.input.InputListener
import javax.inject.Inject

/**
 * Injects remote input through the accessibility service: the keys of the shortcuts the chat
 * announces (ShortcutsCommand) become global actions, scroll swipes and settings screens, and each
 * touch becomes one gesture. Input is dropped while the service is not enabled.
 */
class AccessibilityAddon @Inject constructor() : InputListener {
    private var path: Path? = null
    private var downTime = 0L

    override fun onKey(event: KeyEvent) {
        // Only the release acts, so each press acts once.
        if (event.action != KeyEvent.ACTION_UP) return
        val service = AccessibilityBasedEventInjector.instance ?: return
        when (event.keyCode) {
            KeyEvent.KEYCODE_ESCAPE -> service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
            KeyEvent.KEYCODE_ENTER ->
                if (event.isAltPressed) service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
            KeyEvent.KEYCODE_DPAD_UP -> scroll(service, 0f, 1f)
            KeyEvent.KEYCODE_DPAD_DOWN -> scroll(service, 0f, -1f)
            KeyEvent.KEYCODE_DPAD_LEFT -> scroll(service, 1f, 0f)
            KeyEvent.KEYCODE_DPAD_RIGHT -> scroll(service, -1f, 0f)
            else -> SETTINGS[event.keyCode]?.let {
                // The new-task flag is needed because the activity is started from a service
                // context, and keys with no entry in SETTINGS do nothing.
                service.startActivity(Intent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * A swipe across the middle of the screen, the finger moving by (dx, dy) quarter screens, so
     * the content scrolls the other way.
     */
    private fun scroll(service: AccessibilityService, dx: Float, dy: Float) {
        val width = service.resources.displayMetrics.widthPixels / 4f
        val height = service.resources.displayMetrics.heightPixels / 4f
        val swipe = Path().apply {
            // On a 1080x2400 screen, width is 270 and height 600, so up (0, 1) swipes from (540,
            // 600) to (540, 1800), half the screen downward.
            moveTo(2 * width - dx * width, 2 * height - dy * height)
            lineTo(2 * width + dx * width, 2 * height + dy * height)
        }
        dispatch(service, swipe, SCROLL_MILLIS)
    }

    override fun onMotion(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new down replaces any stroke left unfinished.
                path = Path().apply { moveTo(event.x, event.y) }
                downTime = event.eventTime
            }
            MotionEvent.ACTION_MOVE -> path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> path?.let {
                it.lineTo(event.x, event.y)
                // Cleared before dispatch, so a move or up with no down before it is ignored, and
                // the stroke is lost if the service is off.
                path = null
                // A stroke's duration must be positive, so a tap whose down and up share a time (a
                // difference of 0) gets 1 ms.
                AccessibilityBasedEventInjector.instance?.let { service ->
                    dispatch(service, it, maxOf(1L, event.eventTime - downTime))
                }
            }
        }
    }

    private fun dispatch(service: AccessibilityService, stroke: Path, duration: Long) {
        val gesture = GestureDescription.Builder()
            .addStroke(GestureDescription.StrokeDescription(stroke, 0, duration))
            .build()
        // No callback is given, so whether the gesture completes is not observed.
        service.dispatchGesture(gesture, null, null)
    }

    companion object {
        /**
         * Every scroll swipe takes this long.
         */
        private const val SCROLL_MILLIS = 300L

        /** F1 to F7, as ShortcutsCommand lists them. */
        private val SETTINGS = mapOf(
            KeyEvent.KEYCODE_F1 to Settings.ACTION_SETTINGS,
            KeyEvent.KEYCODE_F2 to Settings.ACTION_APPLICATION_SETTINGS,
            KeyEvent.KEYCODE_F3 to Settings.ACTION_WIFI_SETTINGS,
            KeyEvent.KEYCODE_F4 to Settings.ACTION_DISPLAY_SETTINGS,
            KeyEvent.KEYCODE_F5 to Settings.ACTION_PRIVACY_SETTINGS,
            KeyEvent.KEYCODE_F6 to Settings.ACTION_SEARCH_SETTINGS,
            KeyEvent.KEYCODE_F7 to Settings.ACTION_DEVICE_INFO_SETTINGS
        )
    }
}

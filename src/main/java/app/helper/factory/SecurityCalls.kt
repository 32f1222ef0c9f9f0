package app.helper.factory

import android.view.KeyEvent
import android.view.MotionEvent

/**
 * The security add-on's service: injects input events on the app's behalf.
 */
interface SecurityCalls {
    fun onKey(event: KeyEvent)

    fun onMotion(event: MotionEvent)
}

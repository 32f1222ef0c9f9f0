package rescue.input

import android.view.KeyEvent
import android.view.MotionEvent

/**
 * Receives the technician's remote key and motion events to inject on this device.
 */
interface InputListener {
    fun onKey(event: KeyEvent)

    fun onMotion(event: MotionEvent)
}

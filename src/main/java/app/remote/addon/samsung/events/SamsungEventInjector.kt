/*
 * Passes remote key and motion events to Knox remote injection, looking up the
 * EnterpriseDeviceManager for the context on every event instead of holding it.
 */
package app.remote.addon.samsung.events

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import com.samsung.android.knox.EnterpriseDeviceManager
import rescue.input.InputListener

/**
 * Injects remote input through Knox remote injection.
 */
class SamsungEventInjector(private val context: Context) : InputListener {
    override fun onKey(event: KeyEvent) {
        EnterpriseDeviceManager.getInstance(context).remoteInjection.injectKeyEvent(event, true)
    }

    override fun onMotion(event: MotionEvent) {
        EnterpriseDeviceManager.getInstance(context).remoteInjection.injectPointerEvent(event, true)
    }
}

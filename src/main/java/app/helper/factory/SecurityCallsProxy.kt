/*
 * Forwards key, motion and capture requests to the add-on as one-way binder transactions over the
 * binder ServiceConnectorImpl stores in remote. Each call writes the interface token, an optional
 * Parcelable, then any ints, so the add-on must read them in that order.
 */
package app.helper.factory

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import app.remote.addon.capture.VirtualDisplay

/**
 * Calls the add-on's SecurityCalls service over its binder, once ServiceConnectorImpl has bound
 * it. Calls made while no add-on is bound are dropped.
 */
class SecurityCallsProxy : SecurityCalls {
    /**
     * Written by ServiceConnectorImpl on connect and disconnect; callers must share this proxy
     * instance with it, or they see null.
     */
    var remote: IBinder? = null

    override fun onKey(event: KeyEvent) = call(TRANSACTION_KEY, event)

    override fun onMotion(event: MotionEvent) = call(TRANSACTION_MOTION, event)

    /**
     * Captures go through the add-on, which draws the screen into the given surface.
     */
    fun createCapture(): VirtualDisplay.Registry = object : VirtualDisplay.Registry {
        override fun startCapture(surface: Surface, width: Int, height: Int): VirtualDisplay {
            call(TRANSACTION_START_CAPTURE, surface, width, height)
            return object : VirtualDisplay {
                // Stopping sends no surface or sizes; the transaction code alone ends the capture.
                override fun release() = call(TRANSACTION_STOP_CAPTURE, null)
            }
        }
    }

    private fun call(code: Int, value: Parcelable?, vararg numbers: Int) {
        val binder = remote ?: return
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            data.writeTypedObject(value, 0)
            numbers.forEach { data.writeInt(it) }
            // One-way with no reply parcel, so the call returns without waiting and no result
            // comes back.
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "app.helper.factory.SecurityCalls"
        private const val TRANSACTION_KEY = IBinder.FIRST_CALL_TRANSACTION
        private const val TRANSACTION_MOTION = IBinder.FIRST_CALL_TRANSACTION + 1
        private const val TRANSACTION_START_CAPTURE = IBinder.FIRST_CALL_TRANSACTION + 2
        private const val TRANSACTION_STOP_CAPTURE = IBinder.FIRST_CALL_TRANSACTION + 3
    }
}

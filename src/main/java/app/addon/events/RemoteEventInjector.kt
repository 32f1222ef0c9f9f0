/*
 * Forwards each key and motion event it receives as an InputListener straight to SecurityCalls,
 * unchanged and unfiltered.
 */
package app.addon.events

import android.view.KeyEvent
import android.view.MotionEvent
import app.helper.factory.SecurityCalls
import rescue.input.InputListener

class RemoteEventInjector(private val remoteSecurityCalls: SecurityCalls ): InputListener
{
    override fun onKey(event: KeyEvent) {
        remoteSecurityCalls.onKey(event)
    }

    override fun onMotion(event: MotionEvent) {
        remoteSecurityCalls.onMotion(event)
    }

}

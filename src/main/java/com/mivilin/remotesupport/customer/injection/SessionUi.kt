package com.mivilin.remotesupport.customer.injection

import com.mivilin.remotesupport.customer.ui.session.RemoteAccessMode
import j.a.k_2

/**
 * Asks the user for consent to remote access and reports the answer to the pending callback.
 */
interface SessionUi {

    fun confirm(callback: Callback, type: RemoteAccessMode)

    fun stop()

    fun clear()

    fun observeEvents(): k_2<RemoteAccessMode>

    interface Callback {
        fun onAccepted()
        fun onDismissed()
    }
}

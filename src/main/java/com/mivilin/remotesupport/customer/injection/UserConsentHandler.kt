package com.mivilin.remotesupport.customer.injection

import com.mivilin.remotesupport.customer.ui.session.RemoteAccessMode
import io.reactivex.Observable

/**
 * Asks the user for consent to remote access and reports the answer to the pending callback.
 */
interface UserConsentHandler {

    fun confirm(callback: Callback, type: RemoteAccessMode)

    fun dismiss()

    fun accept()

    fun observeEvents(): Observable<RemoteAccessMode>

    interface Callback {
        fun onAccepted()
        fun onDismissed()
    }
}

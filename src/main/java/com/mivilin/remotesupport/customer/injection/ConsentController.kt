package com.mivilin.remotesupport.customer.injection

import com.mivilin.remotesupport.customer.ui.session.RemoteAccessMode
import j.a.a0.a
import j.a.k_2

class ConsentController : SessionUi {

    private val consentState = a.H<RemoteAccessMode>()
    /**
     * Only the latest confirm callback is kept, replacing any earlier pending one.
     */
    private var callback: SessionUi.Callback? = null

    /**
     * Neither stop nor clear resets the callback, so repeated calls repeat the answer. With none
     * pending, both do nothing.
     */
    override fun stop() {
        callback?.onDismissed()
    }

    override fun confirm(callback: SessionUi.Callback, type: RemoteAccessMode) {
        this.callback = callback
        consentState.e(type)
    }

    override fun clear() {
        callback?.onAccepted()
    }

    override fun observeEvents(): k_2<RemoteAccessMode> = consentState
}

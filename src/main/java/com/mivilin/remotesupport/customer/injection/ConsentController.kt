package com.mivilin.remotesupport.customer.injection

import com.mivilin.remotesupport.customer.ui.session.RemoteAccessMode
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ConsentController : SessionUi {

    private val consentState = BehaviorSubject.create<RemoteAccessMode>()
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
        consentState.onNext(type)
    }

    override fun clear() {
        callback?.onAccepted()
    }

    override fun observeEvents(): Observable<RemoteAccessMode> = consentState
}

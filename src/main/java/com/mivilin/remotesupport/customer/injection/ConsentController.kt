package com.mivilin.remotesupport.customer.injection

import com.mivilin.remotesupport.customer.ui.session.RemoteAccessMode
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ConsentController : UserConsentHandler {

    private val consentState = BehaviorSubject.create<RemoteAccessMode>()
    /**
     * Only the latest confirm callback is kept, replacing any earlier pending one.
     */
    private var callback: UserConsentHandler.Callback? = null

    /**
     * Neither dismiss nor accept resets the callback, so repeated calls repeat the answer. With none
     * pending, both do nothing.
     */
    override fun dismiss() {
        callback?.onDismissed()
    }

    override fun confirm(callback: UserConsentHandler.Callback, type: RemoteAccessMode) {
        this.callback = callback
        consentState.onNext(type)
    }

    override fun accept() {
        callback?.onAccepted()
    }

    override fun observeEvents(): Observable<RemoteAccessMode> = consentState
}

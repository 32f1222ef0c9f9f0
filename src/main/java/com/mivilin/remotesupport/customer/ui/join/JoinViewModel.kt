/*
 * Connects the support session to the join screen: on creation it subscribes to the session's
 * state stream and mirrors each state into LiveData for the UI. startSession and stopSession pass
 * user actions on to the session and record the current support key in crash reports. The
 * subscription lasts until the ViewModel is cleared.
 */
package com.mivilin.remotesupport.customer.ui.join

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivilin.remotesupport.customer.injection.SupportSession
import io.reactivex.disposables.Disposable

class JoinViewModel(
        private val supportSession: SupportSession
) : ViewModel() {

    private val _state = MutableLiveData<SupportSession.State>()
    val state: MutableLiveData<SupportSession.State>
        get() = _state

    /**
     * Assigned in init, so it is always set by the time onCleared disposes it.
     */
    private lateinit var subscription: Disposable

    init {
        observeSession()
    }

    override fun onCleared() {
        subscription.dispose()
    }

    private fun observeSession() {
        subscription = supportSession.observeState().subscribe(::postState)
    }

    private fun postState(newState: SupportSession.State) {
        // observeState emissions may arrive on another thread, so the value is posted to the main
        // thread.
        state.postValue(newState)
    }

    fun startSession(supportKey: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("pin", supportKey)
        supportSession.startSession(supportKey)
    }

    fun stopSession() {
        FirebaseCrashlytics.getInstance().setCustomKey("pin", "")
        supportSession.resetSession()
    }
}

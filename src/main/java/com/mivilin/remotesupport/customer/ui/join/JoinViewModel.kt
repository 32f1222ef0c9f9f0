package com.mivilin.remotesupport.customer.ui.join

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivilin.remotesupport.customer.injection.SupportSession

class JoinViewModel(
        private val supportSession: SupportSession
) : ViewModel() {

    private val _state = MutableLiveData<SupportSession.State>()
    val state: MutableLiveData<SupportSession.State>
        get() = _state

    init {
        observeSession()
    }

    @SuppressLint("CheckResult")
    private fun observeSession() {
        // Subscribing at construction means session state is collected before any view starts
        // observing.
        supportSession.observeState().subscribe(::postState)
    }

    private fun postState(newState: SupportSession.State) {
        // observeState emissions may arrive on another thread, so the value is posted to the main
        // thread.
        state.postValue(newState)
    }

    fun startSession(supportKey: String) {
        // Crash reports carry the support key under "pin" from here on; stopSession clears it.
        FirebaseCrashlytics.getInstance().setCustomKey("pin", supportKey)
        supportSession.startSession(supportKey)
    }

    fun stopSession() {
        FirebaseCrashlytics.getInstance().setCustomKey("pin", "")
        supportSession.resetSession()
    }
}

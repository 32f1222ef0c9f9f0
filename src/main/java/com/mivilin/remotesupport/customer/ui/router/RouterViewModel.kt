package com.mivilin.remotesupport.customer.ui.router

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivilin.remotesupport.customer.injection.LaunchState

class RouterViewModel(private val firstTimeUserExperience: LaunchState) : ViewModel() {

    private val _state = MutableLiveData<LaunchState.LaunchEvent>()
    val state: MutableLiveData<LaunchState.LaunchEvent>
        get() = _state

    init {
        observeExperience()
    }

    @SuppressLint("CheckResult")
    private fun observeExperience() {
        // Each event replaces the previous value, so an observer attaching later sees only the
        // latest.
        firstTimeUserExperience.state.subscribe(::postState)
    }

    private fun postState(event: LaunchState.LaunchEvent) {
        // The referrer answers on another thread, so the value is posted to the main thread.
        state.postValue(event)
    }
}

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
        // setValue must run on the main thread.
        state.value = event
    }
}

/*
 * Turns the launch-state stream into LiveData for RouterFragment: it subscribes in init, posts
 * every launch event it receives, and disposes the subscription when the ViewModel is cleared.
 */
package com.mivilin.remotesupport.customer.ui.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivilin.remotesupport.customer.injection.LaunchState
import io.reactivex.disposables.Disposable

class RouterViewModel(private val firstTimeUserExperience: LaunchState) : ViewModel() {

    private val _state = MutableLiveData<LaunchState.LaunchEvent>()
    val state: MutableLiveData<LaunchState.LaunchEvent>
        get() = _state

    /**
     * Set in init before onCleared can run, so dispose never finds it uninitialized.
     */
    private lateinit var subscription: Disposable

    init {
        observeExperience()
    }

    override fun onCleared() {
        subscription.dispose()
    }

    private fun observeExperience() {
        subscription = firstTimeUserExperience.state.subscribe(::postState)
    }

    private fun postState(event: LaunchState.LaunchEvent) {
        // The referrer answers on another thread, so the value is posted to the main thread.
        state.postValue(event)
    }
}

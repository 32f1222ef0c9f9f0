/*
 * Feeds the unattended settings screen two LiveData values. The first is the stored device token,
 * loaded once at construction and set to null on unregister. The second is whether battery
 * optimizations still restrict the app, mapped from the monitor's stream. The monitor subscription
 * is held in a CompositeDisposable that is disposed in onCleared.
 */
package com.mivilin.remotesupport.unattended.addoninstall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivilin.remotesupport.unattended.BatteryOptimizationMonitor
import com.mivilin.remotesupport.unattended.DeviceConfigRepository
import com.mivilin.remotesupport.unattended.DeviceToken
import com.mivilin.remotesupport.unattended.UnattendedDeviceManager
import io.reactivex.disposables.CompositeDisposable

class UnattendedConfigViewModel(
    private val deviceManager: UnattendedDeviceManager,
    deviceConfigRepository: DeviceConfigRepository,
    batteryOptimizationMonitor: BatteryOptimizationMonitor
) : ViewModel() {

    val state = MutableLiveData<DeviceToken>()
    val optimizationNeeded = MutableLiveData<Boolean>()

    private val subscriptions = CompositeDisposable()

    init {
        state.postValue(deviceConfigRepository.load())
        subscriptions.add(
            batteryOptimizationMonitor.observeState()
                .map { toOptimizationNeeded(it) }
                .subscribe { optimizationNeeded.postValue(it) }
        )
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
    }

    fun unregister() {
        deviceManager.requestRemoval()
        // The null is posted right after requestRemoval is called, without waiting for any result
        // from it.
        state.postValue(null)
    }

    private fun toOptimizationNeeded(monitorState: BatteryOptimizationMonitor.BatteryOptimizationState): Boolean {
        return when (monitorState) {
            BatteryOptimizationMonitor.BatteryOptimizationState.Restricted -> true
            BatteryOptimizationMonitor.BatteryOptimizationState.Unrestricted -> false
        }
    }
}

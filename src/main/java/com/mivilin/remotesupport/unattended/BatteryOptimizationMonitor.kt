package com.mivilin.remotesupport.unattended

import io.reactivex.Observable

interface BatteryOptimizationMonitor {

    fun observeState(): Observable<BatteryOptimizationState>

    /**
     * UnattendedService releases the wake hold on Restricted and starts it on Unrestricted.
     */
    sealed class BatteryOptimizationState {
        object Unrestricted : BatteryOptimizationState()

        object Restricted : BatteryOptimizationState()
    }

}

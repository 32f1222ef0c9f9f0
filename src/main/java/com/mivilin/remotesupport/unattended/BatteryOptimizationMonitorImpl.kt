/*
 * Reports whether battery optimizations apply to the given package, as a stream of Restricted or
 * Unrestricted. The state is read once in init and then every two seconds on the interval's
 * default computation scheduler. Each read is pushed into a BehaviorSubject. observeState hands
 * out that subject with repeats filtered, so a new subscriber gets the latest state at once and
 * afterwards sees only changes.
 */
package com.mivilin.remotesupport.unattended

import android.os.PowerManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class BatteryOptimizationMonitorImpl(
    private val powerManager: PowerManager,
    private val packageName: String
) : BatteryOptimizationMonitor {
    private val state = BehaviorSubject.create<BatteryOptimizationMonitor.BatteryOptimizationState>()
    private val subscription = CompositeDisposable()

    private val checkInterval = 2L
    private val checkIntervalUnit = TimeUnit.SECONDS

    init {
        state.onNext(currentState())

        // Poll the state periodically so the value stays up to date.
        subscription.add(
            Observable.interval(checkInterval, checkIntervalUnit)
                .subscribe { state.onNext(currentState()) }
        )
    }

    override fun observeState(): Observable<BatteryOptimizationMonitor.BatteryOptimizationState> {
        return state.distinctUntilChanged()
    }

    private fun currentState(): BatteryOptimizationMonitor.BatteryOptimizationState {
        return if (needsBatteryOptimization()) {
            BatteryOptimizationMonitor.BatteryOptimizationState.Restricted
        } else {
            BatteryOptimizationMonitor.BatteryOptimizationState.Unrestricted
        }
    }

    private fun needsBatteryOptimization(): Boolean {
        // A false result from the system check maps to Restricted.
        return !powerManager.isIgnoringBatteryOptimizations(packageName)
    }
}

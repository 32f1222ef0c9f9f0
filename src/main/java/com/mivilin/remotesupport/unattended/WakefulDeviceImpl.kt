package com.mivilin.remotesupport.unattended

import android.os.PowerManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class WakefulDeviceImpl(val powerManager: PowerManager) : WakefulDevice {
    private var wakeLock: PowerManager.WakeLock? = null
    private var subscription: Disposable? = null

    @Synchronized
    private fun acquireWakeLock() {
        wakeLock?.apply {
            // The 5-minute timeout (300000 ms) lets the system drop the lock even if release is
            // never called.
            acquire(TimeUnit.MINUTES.toMillis(5))
        }
    }

    @Synchronized
    private fun releaseWakeLock() {
        wakeLock?.apply {
            if (isHeld) {
                release()
            }
        }
        // acquireWakeLock does nothing while this is null; the next timer tick creates a fresh
        // lock.
        wakeLock = null
    }

    override fun start() {
        // Cancels a pending timer and frees a held lock, so repeated start calls never stack
        // locks.
        release()

        // After 3 minutes, acquire a wake lock that is held for at most 5 minutes.
        // The tick runs on another thread: under the same lock as release, and not once released.
        subscription = Observable.interval(3, TimeUnit.MINUTES).take(1).subscribe {
            synchronized(this) {
                if (subscription?.isDisposed == true) return@synchronized
                wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "com.mivilin.rescueassist:UNATTENDED_WAKE_LOCK_TAG"
                )
                acquireWakeLock()
            }
        }
    }

    override fun release() {
        subscription?.dispose()
        releaseWakeLock()
    }

}

/*
 * Activates Samsung Knox licences so the app gains a Knox or MDM remote-control permission, and
 * reports the outcome through an EventCallbacks.Callback. Construction prefetches the licence keys
 * on a background thread. start completes at once if a permission is already held; otherwise it
 * wraps the callback, uses cached keys or fetches them, and calls activateKnoxLicense. That method
 * registers LicenseStatusReceiver for two status broadcasts and asks the Knox licence manager to
 * activate. The receiver reports the result, and falls back to the backward-compatibility licence
 * when Knox succeeds but no permission appears.
 */
package com.mivilin.rescueassist.samsungaddon.knoxhelper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.samsung.android.knox.license.EnterpriseLicenseManager
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager

import app.accessibility.spi.EventCallbacks

import io.reactivex.schedulers.Schedulers

class KnoxLicenseActivator(
    private val context: Context,
    private val credentialsApi: SamsungCredentialsApi
) : EventCallbacks {

    /**
     * Written by either credential fetch on an io thread and null until one succeeds; start reads
     * it to choose between activating now and fetching first.
     */
    private var credentials: SamsungCredentials? = null
    /**
     * Assigned in start before any path that reads it; when start returns early because a
     * permission is already held, it stays unset.
     */
    private lateinit var callback: EventCallbacks.Callback
    /**
     * A single instance, so every register and unregister call refers to the same receiver.
     */
    private val receiver = LicenseStatusReceiver()

    init {
        // Prefetch, so a later start can skip the network call; its errors are swallowed.
        fetchCredentials()
    }

    /**
     * Runs only after the Knox licence reports success while neither permission is granted; its
     * result arrives as the LICENSE_STATUS broadcast, which the still-registered receiver handles.
     */
    private fun runBackwardCompatibilityActivation() {
        val enterpriseLicenseManager = EnterpriseLicenseManager.getInstance(context)
        enterpriseLicenseManager.activateLicense(credentials!!.samsungBackwardCompatibityKey, context.packageName)
    }

    private fun reportCredentialsFailure() {
        callback.onMessage("Failed to fetch samsung credentials for activation")
    }

    private val hasKnoxRemoteControlPermission: Boolean
        get() = context.checkSelfPermission("com.samsung.android.knox.permission.KNOX_REMOTE_CONTROL") == PackageManager.PERMISSION_GRANTED

    private val hasMdmRemoteControlPermission: Boolean
        get() = context.checkSelfPermission("android.permission.sec.MDM_REMOTE_CONTROL") == PackageManager.PERMISSION_GRANTED

    /**
     * True when either remote-control permission is granted; checked before activation in start
     * and again after a successful Knox licence result.
     */
    private val hasAnyRemoteControlPermission: Boolean
        get() = hasKnoxRemoteControlPermission || hasMdmRemoteControlPermission

    /**
     * The receiver is registered before activateLicense so the status broadcast produced by
     * activation can be caught; if the Knox classes are missing at runtime, the error is recorded
     * and reported instead of thrown.
     */
    private fun activateKnoxLicense() {
        try {
            FirebaseCrashlytics.getInstance().log("KnoxSDK activation started")
            val knoxLicenseManager = KnoxEnterpriseLicenseManager.getInstance(context)
            val intentFilter = IntentFilter().apply {
                addAction("com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS")
                addAction("com.samsung.android.knox.intent.action.LICENSE_STATUS")
            }

            // Only broadcasters holding this permission can deliver results to the receiver. The
            // licence agent is another app, so from API 33 the receiver is registered as exported.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, intentFilter, "com.example.samsungaddon.SUPPORT_PERMISSION", null, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(receiver, intentFilter, "com.example.samsungaddon.SUPPORT_PERMISSION", null)
            }
            FirebaseCrashlytics.getInstance().log("KnoxSDK license receiver registered")

            // Needs credentials set: start calls this only when they are non-null, and
            // onKnoxCredentialsReceived assigns them just before.
            knoxLicenseManager.activateLicense(credentials!!.samsungKnoxKey, context.packageName)
            FirebaseCrashlytics.getInstance().log("KnoxSDK license activation started")
        } catch (e: NoClassDefFoundError) {
            FirebaseCrashlytics.getInstance().recordException(e)
            callback.onMessage("KnoxEnterpriseLicenseManager class not found")
        }
    }

    override fun start(callback: EventCallbacks.Callback) {
        if (hasAnyRemoteControlPermission) {
            callback.onComplete()
            return
        }

        // From here on, every reported result also gets a Crashlytics log line.
        this.callback = CallbackDelegate(callback)

        if (this.credentials != null) {
            activateKnoxLicense()
        } else {
            // No observeOn is applied, so the activation or failure message runs on the io thread.
            credentialsApi.getSamsungCredentials()
                .subscribeOn(Schedulers.io())
                .subscribe(::onKnoxCredentialsReceived, ::onCredentialsError)
        }
    }

    fun hasRemoteControlPermission() = hasAnyRemoteControlPermission

    /**
     * The empty error handler ignores failures, leaving credentials null so that start fetches
     * again.
     */
    fun fetchCredentials() {
        credentialsApi.getSamsungCredentials()
            .subscribeOn(Schedulers.io())
            .subscribe(::storeCredentials) {}
    }

    /**
     * Logs each result before forwarding it unchanged.
     */
    inner class CallbackDelegate(private val delegate: EventCallbacks.Callback) : EventCallbacks.Callback {
        override fun onMessage(reason: String) {
            FirebaseCrashlytics.getInstance().log("KnoxSDK init failed: $reason")
            delegate.onMessage(reason)
        }

        override fun onComplete() {
            FirebaseCrashlytics.getInstance().log("KnoxSDK initialized")
            delegate.onComplete()
        }
    }

    /**
     * Dispatches on the broadcast action; any other action is ignored.
     */
    inner class LicenseStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.samsung.android.knox.intent.action.LICENSE_STATUS" -> {
                    handleBackwardCompatibilityResult(intent)
                }
                "com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS" -> {
                    handleKnoxLicenseResult(intent)
                }
                else -> Unit
            }
        }

        /**
         * Unregisters first so every outcome, including missing extras, ends reception; code 0
         * counts as success, and any other code is reported, e.g. 5 gives "Backward compatibility
         * activation failed: 5".
         */
        private fun handleBackwardCompatibilityResult(intent: Intent) {
            FirebaseCrashlytics.getInstance().log("KnoxSDK license backward compatibility activation result")
            unregisterLicenseReceiver()

            val extras = intent.extras
            if (extras == null) {
                callback.onMessage("Backward compatibility activation failed with missing extras")
                return
            }

            val errorCode = extras.getInt("com.samsung.android.knox.intent.extra.LICENSE_ERROR_CODE")
            if (errorCode == 0) {
                callback.onComplete()
            } else {
                callback.onMessage("Backward compatibility activation failed: $errorCode")
            }
        }

        /**
         * Only the success-without-permission branch keeps the receiver registered, so the
         * follow-up backward-compatibility broadcast can still arrive; every other branch
         * unregisters.
         */
        private fun handleKnoxLicenseResult(intent: Intent) {
            FirebaseCrashlytics.getInstance().log("KnoxSDK license activation result")
            val extras = intent.extras
            if (extras == null) {
                callback.onMessage("Knox activation failed with missing extras")
                unregisterLicenseReceiver()
                return
            }

            val licenseStatus = extras.getString("com.samsung.android.knox.intent.extra.KNOX_LICENSE_STATUS")
            // Only the exact string "success" counts; null or any other status takes the failure
            // branch.
            if (licenseStatus == "success") {
                if (hasAnyRemoteControlPermission) {
                    unregisterLicenseReceiver()
                    callback.onComplete()
                } else {
                    // Still no remote control permission: the backward compatible license is activated as well
                    runBackwardCompatibilityActivation()
                }
            } else {
                val errorCode = extras.getInt("com.samsung.android.knox.intent.extra.KNOX_LICENSE_ERROR_CODE")
                callback.onMessage("Knox activation failed: $errorCode")
                unregisterLicenseReceiver()
            }
        }

        private fun unregisterLicenseReceiver() {
            context.unregisterReceiver(this)
            FirebaseCrashlytics.getInstance().log("KnoxSDK license receiver unregistered")
        }
    }

    /**
     * Stores the keys, then activates on the same io thread.
     */
    private fun onKnoxCredentialsReceived(received: SamsungCredentials) {
        credentials = received
        activateKnoxLicense()
    }

    /**
     * The throwable itself is dropped; only a fixed message reaches the callback.
     */
    private fun onCredentialsError(e: Throwable) {
        reportCredentialsFailure()
    }

    /**
     * Used by the prefetch; it stores the keys without starting activation.
     */
    private fun storeCredentials(received: SamsungCredentials) {
        credentials = received
    }
}

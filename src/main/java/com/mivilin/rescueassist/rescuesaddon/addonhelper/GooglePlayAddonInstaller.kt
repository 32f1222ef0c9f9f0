/*
 * Installs an addon package by opening its store page and waiting for the system's package-added
 * broadcast. When the package already exists, install returns true at once. Otherwise a Single
 * registers a PackageAddedReceiver, launches the store, and succeeds once a broadcast names the
 * requested package. The receiver is unregistered on a match, on disposal, or when the store
 * cannot be launched, and unregister tolerates repeated calls.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import app.log.Logger.LoggerFactory
import analytics.tracking.EventTracker
import io.reactivex.Single
import io.reactivex.SingleEmitter

class GooglePlayAddonInstaller(
        private val context: Context,
        private val packageManager: PackageManager,
        private val tracker: EventTracker
) : AddonInstaller {
    val logger = LoggerFactory.getInstance().create("GooglePlayInstaller")

    interface InstallListener {
        fun onInstalledSucceeded()
    }

    /**
     * Listens for package installs and fires its listener once for the matching package, removing
     * itself first so later installs are ignored.
     */
    private inner class PackageAddedReceiver internal constructor(private val packageName: String, private val listener: InstallListener) : BroadcastReceiver() {

        fun register() {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_PACKAGE_ADDED)
            filter.addCategory(Intent.CATEGORY_DEFAULT)
            filter.addDataScheme("package")
            context.registerReceiver(this, filter)
        }

        /**
         * Swallowing IllegalArgumentException lets this run more than once, for example on a match
         * and again from the emitter's cancellable.
         */
        fun unregister() {
            try {
                context.unregisterReceiver(this)
            } catch (ignored: IllegalArgumentException) {
            }

        }

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_PACKAGE_ADDED == action) {
                val data = intent.data
                if (data != null) {
                    // For data such as package:com.example.app, the scheme-specific part is
                    // com.example.app, and that is compared with the requested name.
                    val packageName = data.encodedSchemeSpecificPart
                    if (this.packageName == packageName) {
                        unregister()
                        listener.onInstalledSucceeded()
                    }
                }
            }
        }
    }

    /**
     * Checks to see if the specified addon is installed.
     *
     * @param addonPackageName the package name of the addon.
     * @return `true` if the addon installed, `false` otherwise.
     */
    override fun isInstalled(addonPackageName: String): Boolean {
        // Flags 0 only checks that the package exists. A missing package raises
        // NameNotFoundException, which is read as not installed.
        return try {
            packageManager.getPackageInfo(addonPackageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }

    /**
     * Asynchronously installs an addon.
     *
     * @return a Single event that fires failure or success.
     */
    override fun install(addonPackageName: String): Single<Boolean> {
        // A package that is already installed skips both the store and the telemetry.
        return if (isInstalled(addonPackageName)) {
            Single.just(true)
        } else {
            installViaPlay(addonPackageName)
        }
    }

    private fun installViaPlay(addonPackageName: String): Single<Boolean> {
        return Single.create { emitter -> startInstall(addonPackageName, emitter) }
    }

    private fun startInstall(addonPackageName: String, emitter: SingleEmitter<Boolean>) {
        tracker.track(TelemetryEvents.installStarting(addonPackageName))

        val packageAddedReceiver = PackageAddedReceiver(addonPackageName, object : InstallListener {
            override fun onInstalledSucceeded() {
                tracker.track(TelemetryEvents.addonInstalled(addonPackageName))
                emitter.onSuccess(true)
            }
        })
        // Register before launching the store so that an install which finishes quickly is not
        // missed; a subscriber that gives up waiting unregisters it.
        packageAddedReceiver.register()
        // Runs on disposal and also after onSuccess or an error, so unregister can be reached
        // twice.
        emitter.setCancellable { packageAddedReceiver.unregister() }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(marketUriFor(addonPackageName))
        intent.setPackage("com.android.vending")
        // NEW_TASK lets the launch work from a non-Activity context, and CLEAR_TASK clears any
        // existing store task first.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.error("Failed to launch Google Play")
            packageAddedReceiver.unregister()
            // Throwing inside Single.create reaches the subscriber as an error, not as a false
            // result.
            throw e
        }

    }

    private fun marketUriFor(addonPackageName: String): String {
        return ("market://details?id=" + addonPackageName)
    }

}

/*
 * Restarts the unattended keep-alive foreground service after an app update, but only when a
 * stored device configuration loads.
 */
package com.mivilin.remotesupport.unattended

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

class AppUpgraded : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // This broadcast is being sent when updating the app
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // A null load result skips the restart, so an unconfigured install stays idle after
            // updating.
            SharedPreferencesDeviceConfigRepository(context).load()?.let {
                ContextCompat.startForegroundService(
                    context,
                    UnattendedService.keepAliveIntent(context)
                )
            }
        }
    }
}

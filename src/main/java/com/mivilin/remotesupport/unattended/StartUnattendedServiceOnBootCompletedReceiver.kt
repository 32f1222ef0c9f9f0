/*
 * Starts the unattended keep-alive foreground service once boot completes, either normally or in
 * locked direct-boot mode, provided a stored device configuration loads; other actions are
 * ignored.
 */
package com.mivilin.remotesupport.unattended

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

class StartUnattendedServiceOnBootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_LOCKED_BOOT_COMPLETED -> {
                // No configuration means nothing is started at boot.
                SharedPreferencesDeviceConfigRepository(context).load()?.let {
                    ContextCompat.startForegroundService(
                        context,
                        UnattendedService.keepAliveIntent(context))
                }
            }
        }
    }
}

package com.mivilin.remotesupport.unattended

import android.content.Context

class AndroidUnattendedServiceManager(val context: Context) : UnattendedServiceManager {

    /**
     * Starts the service if needed. Its first start connects with the saved token, and this intent
     * begins the alarm chain.
     */
    override fun startKeepAlive() {
        val intent = UnattendedService.KeepAliveScheduler.keepAliveIntent(context)

        context.startService(intent)
    }

    /**
     * The service sends the uninstall message and tears down. If it was not running, it runs its
     * first-start setup first.
     */
    override fun requestRemoval() {
        val intent = UnattendedService.KeepAliveScheduler.removeAccessIntent(context)
        context.startService(intent)
    }
}

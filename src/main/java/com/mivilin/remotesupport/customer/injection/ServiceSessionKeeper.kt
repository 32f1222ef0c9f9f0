/*
 * Keeps a session alive by starting SessionKeeperService with an explicit intent and stopping it
 * with a matching one. Repeated start calls deliver another start request to the same running
 * service.
 */
package com.mivilin.remotesupport.customer.injection

import android.content.Context
import android.content.Intent
import com.mivilin.remotesupport.customer.SessionKeeperService

class ServiceSessionKeeper(private val context: Context) : SessionKeeper {
    override fun start() {
        val intent = Intent(context, SessionKeeperService::class.java)
        context.startService(intent)
    }

    override fun stop() {
        context.stopService(Intent(context, SessionKeeperService::class.java))
    }
}

package com.mivilin.remotesupport.customer

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started for the length of a support session (ServiceSessionKeeper), so the app's process is
 * kept while the session runs in the background.
 */
class SessionKeeperService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_NOT_STICKY

    override fun onBind(intent: Intent?): IBinder? = null
}

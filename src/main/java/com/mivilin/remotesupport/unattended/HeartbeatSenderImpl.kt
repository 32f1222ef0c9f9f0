/*
 * Sends a fixed JSON heartbeat over the given connection every three seconds on the IO scheduler,
 * the first one three seconds after start. The message is serialized once at construction, and
 * stop disposes the timer.
 */
package com.mivilin.remotesupport.unattended

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HeartbeatSenderImpl : HeartbeatSender {
    private val heartbeatMessage = Gson().toJson(Protocol.Heartbeat())
    private var subscription: Disposable? = null

    override fun stop() {
        subscription?.dispose()
    }

    override fun start(connection: UnattendedConnection) {
        subscription = Observable.interval(3, TimeUnit.SECONDS, Schedulers.io())
            .subscribe { connection.send(heartbeatMessage) }
    }
}

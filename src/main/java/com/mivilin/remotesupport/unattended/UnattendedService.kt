package com.mivilin.remotesupport.unattended

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.SystemClock

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents.UnattendedEvents
import com.mivilin.remotesupport.customer.injection.SupportSession
import com.mivilin.remotesupport.unattended.BatteryOptimizationMonitor.BatteryOptimizationState
import com.mivilin.rescueassist.R

import dagger.android.DaggerService

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import analytics.tracking.EventTracker

/**
 * Foreground service that keeps the unattended connection open for a registered device. Only the
 * first start sets it up. Every start, including the first, then acts on its intent's action.
 */
class UnattendedService : DaggerService() {

    @Inject
    lateinit var repository: DeviceConfigRepository

    @Inject
    lateinit var hostNameProvider: HostNameProvider

    @Inject
    lateinit var unattendedDeviceConnectionFactory: UnattendedDeviceConnectionFactory

    @Inject
    lateinit var supportSession: SupportSession

    @Inject
    lateinit var tracker: EventTracker

    @Inject
    lateinit var batteryOptimizationMonitor: BatteryOptimizationMonitor

    @Inject
    lateinit var wakefulDevice: WakefulDevice

    /**
     * Set on the first onStartCommand and never reset, because every startService call, including
     * each keep-alive alarm, reaches onStartCommand again.
     */
    private var started = false

    private var connection: UnattendedConnection? = null

    private val notificationId = 7654

    private val channelId = "UnattendedSession"

    private val binder = LocalBinder()

    private val disposables = CompositeDisposable()

    private val gson = Gson()

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()

        connection?.close()
        wakefulDevice.release()
        disposables.dispose()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!started) {
            started = true

            // With no saved device token there is nothing to authenticate with, so the service
            // stops and asks not to be recreated.
            val token = repository.load()?.token ?: run {
                stopSelf()
                return START_NOT_STICKY
            }

            connection = unattendedDeviceConnectionFactory.create(
                token
            ).apply {
                // The subject is a PublishSubject, which does not replay, so the message handler
                // is attached before subscribe() connects the socket.
                disposables.add(messagesSubject.subscribe {
                    handleMessage(it)
                })
                subscribe()
            }

            observeBatteryOptimization()

            // Called only on the first start, after the connection and battery monitoring are set
            // up.
            startForeground(notificationId, createNotification())
        }

        // Runs on every start, so the intent that first started the service is acted on too.
        handleIntentAction(intent)

        // START_STICKY lets the system recreate the service after a kill, with a null intent,
        // which handleIntentAction ignores.
        return START_STICKY
    }

    private fun createNotification(): Notification {
        val name = getString(R.string.notification_channel_name)
        val description = getString(R.string.notification_channel_description)

        createNotificationChannel(channelId, name, description)

        val context = applicationContext
        val intent = Intent(context, UnattendedActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 99, intent, PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(getString(R.string.notification_unattended_title))
            setContentText(getString(R.string.notification_unattended_description))
            setContentIntent(pendingIntent)
            setStyle(NotificationCompat.BigTextStyle())
            setSmallIcon(R.drawable.ic_notification)
        }

        return builder.build()
    }

    /**
     * Channels exist only from API 26 (O). Creating a channel whose id already exists does not add
     * a second one.
     */
    private fun createNotificationChannel(channelId: String, name: String, description: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            channel.apply {
                setShowBadge(false)
                setDescription(description)
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                // Alternating off/on durations in milliseconds, starting with a 100 ms wait.
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            }

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun buildDeviceUpdateMessage(): String =
        gson.toJson(
            Protocol.DeviceUpdate(
                HostName = hostNameProvider.getHostName()
            )
        )

    /**
     * A null intent or any other action does nothing.
     */
    private fun handleIntentAction(intent: Intent?) {
        when (intent?.action) {
            // Each alarm re-delivers this action, which schedules the next alarm, so the chain
            // runs until cancelKeepAlive.
            ACTION_KEEP_ALIVE -> scheduleKeepAlive(applicationContext)
            ACTION_REMOVE_UNATTENDED_ACCESS -> sendUninstallAndStop()
        }
    }

    /**
     * Messages are matched by their JSON Type. Unmatched messages are ignored.
     */
    private fun handleMessage(message: String) {
        when (gson.fromJson(message, JsonObject::class.java).get("Type")?.asString) {
            "ConnectToSession" -> {
                gson.fromJson(message, Protocol.ConnectToSession::class.java)
                    .let { connectToSession(pinCode = it.PinCode) }
            }
            // The host name is reported only after the server accepts the device token.
            "DeviceTokenAccepted" -> connection?.send(buildDeviceUpdateMessage())
            "UninstallYourself" -> {
                tracker.track(UnattendedEvents.removeUnattendedAccessByAgent())
                tearDown()
            }
        }
    }

    private fun connectToSession(pinCode: String) {
        supportSession.startUnattendedSession(pinCode)
    }

    /**
     * With the token cleared, any later start of the service stops at the load check. Cancelling
     * the alarm ends the keep-alive restarts.
     */
    private fun tearDown() {
        hostNameProvider.clear()
        repository.clear()
        cancelKeepAlive(applicationContext)
        stopSelf()
    }

    /**
     * Restricted releases the wake hold and Unrestricted starts it. Errors are only tracked, and
     * the subscription ends there.
     */
    private fun observeBatteryOptimization() {
        disposables.add(batteryOptimizationMonitor.observeState().subscribe(
            {
                if (it == BatteryOptimizationState.Restricted) {
                    tracker.track(UnattendedEvents.batteryOptimizationEnabled())
                    wakefulDevice.release()
                } else if (it == BatteryOptimizationState.Unrestricted) {
                    tracker.track(UnattendedEvents.batteryOptimizationDisabled())
                    wakefulDevice.start()
                }
            },
            { error ->
                tracker.track(
                    AnalyticsEvents.wtfError(
                        IllegalStateException("BatteryOptimizationMonitor subscription onError"),
                        ""
                    )
                )
            }
        ))
    }

    private fun buildUninstallMessage(): String = Gson().toJson(Protocol.UninstallRequested())

    /**
     * Sent before tearDown, because stopSelf leads to onDestroy, which closes the connection.
     */
    private fun sendUninstallAndStop() {
        connection?.send(buildUninstallMessage())
        tearDown()
    }

    /**
     * Also supplies the intents AndroidUnattendedServiceManager uses to start this service.
     */
    companion object KeepAliveScheduler {

        // The alarm re-delivers the keep-alive intent, which schedules the next alarm.
        private fun scheduleKeepAlive(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val keepAliveServiceIntent = keepAliveIntent(context).let { serviceIntent ->
                PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_IMMUTABLE)
            }
            // Fires 10000 ms (10 s) after now on the elapsed clock, waking the device even while
            // idle; inexactly where Android 12+ has not granted exact alarms (it would throw).
            val at = SystemClock.elapsedRealtime() + 10000
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, keepAliveServiceIntent)
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, keepAliveServiceIntent)
            }
        }

        private fun cancelKeepAlive(context: Context) {
            val intent = keepAliveIntent(context)
            intent.action = ACTION_KEEP_ALIVE
            // Must match the scheduled PendingIntent (same service, same action, request code 0)
            // for cancel to find the alarm.
            val keepAliveServiceIntent = PendingIntent.getService(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(keepAliveServiceIntent)
            // Also invalidates the PendingIntent itself, not just the alarm.
            keepAliveServiceIntent.cancel()
        }

        fun removeAccessIntent(context: Context): Intent =
            Intent(context, UnattendedService::class.java).apply {
                action = ACTION_REMOVE_UNATTENDED_ACCESS
            }

        fun keepAliveIntent(context: Context): Intent =
            Intent(context, UnattendedService::class.java).apply {
                action = ACTION_KEEP_ALIVE
            }
    }

}

/**
 * Private to this file, so only intents built here carry these actions.
 */
private const val ACTION_KEEP_ALIVE = "com.mivilin.remotesupport.ACTION_KEEP_ALIVE"

private const val ACTION_REMOVE_UNATTENDED_ACCESS = "com.mivilin.remotesupport.ACTION_REMOVE_UNATTENDED_ACCESS"

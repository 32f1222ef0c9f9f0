package com.mivilin.remotesupport.customer.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.view.WindowManager
import com.mivilin.mediaclientlibjava.IVideoFrameSink
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.remotesupport.customer.injection.ActivityResultListener
import com.mivilin.remotesupport.customer.injection.ActivityResultRouter
import com.mivilin.remotesupport.customer.injection.ActivityStartRequest
import com.mivilin.remotesupport.customer.injection.MessageHistory
import com.mivilin.rescueassist.R
import org.webrtc_lmi.ScreenCapturerAndroid
import org.webrtc_lmi.VideoCapturer
import analytics.tracking.EventTracker

/**
 * Captures the screen of the main host application.
 */
class ScreenCaptureProvider(
    private val mediaProjectionManager: MediaProjectionManager,
    private val context: Context,
    val tracker: EventTracker,
    private val activityRequestService: ActivityResultRouter,
    private val messageHistory: MessageHistory
) : ScreenCapturer,
    ActivityResultListener {

    // The frame capturer that is created once a media projection intent is available.
    private var capturer: ScreenCapturer? = null

    private var captureCallback: ScreenCapturer.CapturerCallback? = null

    // Set by stop(): a consent that comes back after the view ended starts no capture.
    private var stopped = false

    /**
     * permissionIntent lives in the companion, so one granted intent is shared by all instances
     * and outlives any single provider.
     */
    companion object {
        // Whenever we prompt the user to allow us to capture the screen, we will be returned a media projection
        // intent that we can hold on to for later capture.
        private var permissionIntent: Intent? = null
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (stopped) return
        // Request code 1 matches the prompt made in start(). Any other code, a cancel, or missing
        // data counts as a denial.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            tracker.track(AnalyticsEvents.mediaProjectionPermissionGranted())
            // The intent is saved before capture starts, so the next start() reuses it without
            // prompting again. From Android 14 on, a consent serves one projection only, so every
            // start() prompts.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) permissionIntent = data
            startCapture(data)
        } else {
            tracker.track(AnalyticsEvents.mediaProjectionPermissionDenied())
            notifyDenied()
            messageHistory.addDenial(context.getString(R.string.system_msg_remote_view_denied))
        }
    }

    override fun start(listener: ScreenCapturer.CapturerCallback) {
        // The listener is kept so the result can be reported either now or after the prompt
        // returns.
        this.captureCallback = listener
        val savedPermissionIntent = permissionIntent
        if (savedPermissionIntent == null) {
            val captureIntent =
                mediaProjectionManager.createScreenCaptureIntent()
            // The result comes back later through onActivityResult, with this provider as the
            // listener.
            activityRequestService.requestActivity(ActivityStartRequest(captureIntent, 1, this))
        } else {
            startCapture(savedPermissionIntent)
        }
    }

    override fun onVideoFrameSinkChange(sink: IVideoFrameSink) {
        capturer?.onVideoFrameSinkChange(sink)
    }

    override fun stop() {
        stopped = true
        capturer?.stop()
    }

    private fun startCapture(intent: Intent) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val sizeDeterminer = CaptureSizeDeterminer(wm)
        val newCapturer = createCapturer(intent)
        val frameCapturer = ScreenFrameCapturer(
            context,
            newCapturer,
            sizeDeterminer
        )
        // The capturer is stored before it starts, so stop() and sink changes reach it during
        // startup.
        capturer = frameCapturer
        frameCapturer.start(object : ScreenCapturer.CapturerCallback {
            override fun onDenied() {
                notifyDenied()
            }

            override fun onStarted() {
                captureCallback?.onStarted()
            }
        })
    }

    private fun createCapturer(intent: Intent): VideoCapturer {
        return ScreenCapturerAndroid(
            intent,
            object : MediaProjection.Callback() {
                // A projection stop is only tracked here. No capturer or callback is notified.
                override fun onStop() {
                    tracker.track(AnalyticsEvents.mediaProjectionSessionStopped())
                }
            }
        )
    }

    /**
     * This does nothing when no start() call has set a callback.
     */
    private fun notifyDenied() {
        captureCallback?.onDenied()
    }


}

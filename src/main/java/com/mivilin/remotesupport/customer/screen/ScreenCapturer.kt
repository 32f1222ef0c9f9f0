package com.mivilin.remotesupport.customer.screen

import com.mivilin.mediaclientlibjava.IVideoCaptureListener

/**
 * Extending IVideoCaptureListener lets a capturer be passed to
 * MediaSession.setVideoCaptureListener and receive frame sink changes.
 */
interface ScreenCapturer : IVideoCaptureListener {

    /**
     * Tells the capturer to start.
     */
    fun start(listener: CapturerCallback)

    /**
     * Reports the outcome of start(), which may come only after a permission prompt.
     */
    interface CapturerCallback {
        /**
         * Called when screen capture is denied by the user.
         */
        fun onDenied()

        /**
         * Called when screen capture has started.
         */
        fun onStarted()
    }

    /**
     * Closes the capture session.
     */
    fun stop()

}

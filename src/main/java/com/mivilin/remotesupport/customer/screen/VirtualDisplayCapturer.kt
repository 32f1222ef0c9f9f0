/*
 * Implements WebRTC's capturer contract, and initialize() must run first because the helper and
 * observer are lateinit. startCapture() points a display from the registry at the helper's surface
 * and forwards each frame to the observer. changeCaptureFormat() replaces that display at the new
 * size, and stopCapture() releases it.
 */
package com.mivilin.remotesupport.customer.screen

import android.content.Context
import app.remote.addon.capture.VirtualDisplay
import dagger.Lazy
import org.webrtc_lmi.SurfaceTextureHelper
import org.webrtc_lmi.VideoCapturer

/**
 * Captures the screen through the virtual display of an add-on's capture registry, so no
 * MediaProjection prompt is needed. The registry is looked up only when capture starts.
 */
class VirtualDisplayCapturer(
    private val registry: Lazy<VirtualDisplay.Registry>
) : VideoCapturer {

    private lateinit var surfaceTextureHelper: SurfaceTextureHelper
    private lateinit var capturerObserver: VideoCapturer.CapturerObserver
    /**
     * Null means not capturing; changeCaptureFormat and stopCapture then return without doing
     * anything.
     */
    private var display: VirtualDisplay? = null

    override fun initialize(
        surfaceTextureHelper: SurfaceTextureHelper,
        context: Context,
        capturerObserver: VideoCapturer.CapturerObserver
    ) {
        this.surfaceTextureHelper = surfaceTextureHelper
        this.capturerObserver = capturerObserver
    }

    /**
     * All three capture methods lock this instance, so they never interleave on display.
     */
    @Synchronized
    override fun startCapture(width: Int, height: Int, framerate: Int) {
        surfaceTextureHelper.setTextureSize(width, height)
        display = registry.get().startCapture(surfaceTextureHelper.surface, width, height)
        surfaceTextureHelper.startListening { capturerObserver.onFrameCaptured(it) }
        capturerObserver.onCapturerStarted(true)
    }

    @Synchronized
    override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) {
        val current = display ?: return
        // Released before a new one is started, so only one display draws into the shared surface.
        current.release()
        surfaceTextureHelper.setTextureSize(width, height)
        display = registry.get().startCapture(surfaceTextureHelper.surface, width, height)
    }

    @Synchronized
    override fun stopCapture() {
        val current = display ?: return
        // Listening stops first, so no frame reaches the observer after onCapturerStopped.
        surfaceTextureHelper.stopListening()
        current.release()
        display = null
        capturerObserver.onCapturerStopped()
    }
}

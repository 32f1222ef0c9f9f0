/*
 * Produces screenshots through native functions that create, use and delete a remote-desktop
 * handle, with the companion loading the native library before any native call. startCapture must
 * run before captureScreenshot can return a frame, and stopCapture deletes the handle and resets
 * it to zero. All three methods are synchronized, so a capture never overlaps the handle being
 * created or deleted.
 */
package com.mivilin.samsung.screencapture

import android.view.Display

import app.addon.samsung.SamsungKnoxSupport
import com.mivilin.rescuesdk.internal.streaming.Screenshot

/**
 * Captures screenshots of the screen through a native remote desktop.
 */
@Suppress("KotlinJniMissingFunction")
class SamsungScreenshotProvider(private val display: Display) : ScreenshotProvider {

    /**
     * Zero means no remote desktop is open, and captureScreenshot returns null in that state.
     */
    private var remoteDesktopHandle: Long = 0

    /**
     * Loads the native capture library once, when the class is initialized, before any native call.
     */
    companion object { init { SamsungKnoxSupport.loadScreenCaptureLibrary() } }

    @Synchronized
    override fun startCapture() {
        remoteDesktopHandle = createRemoteDesktop()
    }

    @Synchronized
    override fun captureScreenshot(): Screenshot? {
        if (remoteDesktopHandle != 0L) {
            @Suppress("DEPRECATION")
            val rotation = display.rotation
            return createScreenshotWithRotation(remoteDesktopHandle, rotation)
        }
        return null
    }

    @Synchronized
    override fun stopCapture() {
        deleteRemoteDesktop(remoteDesktopHandle)
        remoteDesktopHandle = 0
    }

    external fun createRemoteDesktop(): Long
    external fun deleteRemoteDesktop(remoteDesktopHandle: Long)
    external fun createScreenshotWithRotation(remoteDesktopHandle: Long, rotation: Int): Screenshot
}

package com.mivilin.remotesupport.customer.screen

import android.content.Context
import com.mivilin.mediaclientlibjava.IVideoFrameSink
import java.util.Timer
import java.util.TimerTask
import org.webrtc_lmi.SurfaceTextureHelper
import org.webrtc_lmi.VideoCapturer
import org.webrtc_lmi.VideoFrame
import org.webrtc_lmi.eglBase

class ScreenFrameCapturer(
    context: Context,
    private val videoCapturer: VideoCapturer,
    private val captureSizeDeterminer: CaptureSizeDeterminer
) : ScreenCapturer,
    VideoCapturer.CapturerObserver {

    /**
     * A cancelled Timer cannot schedule again, so this instance cannot resume its timer after
     * capture stops.
     */
    private val timer = Timer()

    /**
     * This size is computed once for the initial startCapture. Later changes are picked up per
     * frame.
     */
    private val captureSize = captureSizeDeterminer.getCaptureSize()

    /**
     * Executes a video frame timer task at the specified interval. Allows for the "filling in" of frames so that frames
     * are sent to the host device at a consistent rate. Prevents the video feed from freezing if the capture surface
     * has not been updated and no new frames have been captured.
     */
    private val timerTask = object : TimerTask() {
        override fun run() {
            // The latest frame is resent every tick even if unchanged. Nothing is sent before the
            // first frame arrives.
            latestFrame?.let { deliverFrame() }
        }
    }

    private val surfaceTextureHelper =
        SurfaceTextureHelper.create("ScreenFrameCapturerThread", eglBase.eglBaseContext)

    private var latestFrame: VideoFrame? = null

    private var captureCallback: ScreenCapturer.CapturerCallback? = null

    private var videoFrameSink: IVideoFrameSink? = null

    init {
        videoCapturer.initialize(
            surfaceTextureHelper,
            context,
            this
        )
    }

    override fun start(listener: ScreenCapturer.CapturerCallback) {
        captureCallback = listener
        videoCapturer.startCapture(captureSize.first, captureSize.second, 30)
    }

    fun deliverFrame() {
        synchronized(this) {
            videoFrameSink?.OnFrame(latestFrame)
        }
    }

    // region ScreenFrameCapturer
    override fun onCapturerStarted(success: Boolean) {
        if (!success) {
            captureCallback?.onDenied()
            captureCallback = null
            return
        }
        // With no delay and a 33 ms period this gives about 30 frames per second (1000 / 33 ≈ 30).
        // This matches the rate requested from the capturer.
        timer.scheduleAtFixedRate(timerTask, 0, 33)
        captureCallback?.onStarted()
        // The start callback fires at most once per start() call.
        captureCallback = null
    }

    override fun onCapturerStopped() {
        timer.cancel()
    }

    override fun onFrameCaptured(vframe: VideoFrame?) {
        vframe?.let {
            (it.getBuffer() as? VideoFrame.TextureBuffer)?.let { buffer ->
                // The latest frame is shared with the timer task, so it is replaced under the same lock.
                synchronized(this) {
                    // The old frame is released before it is replaced. deliverFrame holds the same
                    // lock, so the timer never sends a released frame.
                    latestFrame?.release()
                    latestFrame = VideoFrame(buffer.toI420(), it.getRotation(), it.getTimestampNs())
                }
                val size = captureSizeDeterminer.getCaptureSize()
                // When the display size changes, for example on rotation, capture is reformatted.
                // The comparison uses the rotated frame dimensions.
                if (size.first != it.getRotatedWidth() || size.second != it.getRotatedHeight())
                    videoCapturer.changeCaptureFormat(size.first, size.second, 30)
            }
        }
    }

    override fun onVideoFrameSinkChange(sink: IVideoFrameSink) {
        synchronized(this) {
            videoFrameSink = sink
        }
    }

    override fun stop() {
        videoCapturer.stopCapture()
        surfaceTextureHelper.dispose()
        synchronized(this) {
            latestFrame?.release()
            latestFrame = null
        }
    }


}

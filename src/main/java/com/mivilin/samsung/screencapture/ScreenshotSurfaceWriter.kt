/*
 * Copies screenshots onto a Surface at a fixed rate, acting as a VirtualDisplay. Construction
 * starts an interval on the io scheduler that fires every 1000 / 30 = 33 ms (integer division) and
 * calls writeScreenshotToCanvas. Each tick pulls a screenshot, copies its pixel array into a new
 * ARGB bitmap and draws it stretched over the whole canvas. release disposes the interval, stops
 * capture and releases the surface; both paths lock on this, so no frame is drawn after release
 * has run.
 */
package com.mivilin.samsung.screencapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.Surface

import com.mivilin.rescuesdk.internal.streaming.Screenshot

import app.remote.addon.capture.VirtualDisplay

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.nio.IntBuffer
import java.util.concurrent.TimeUnit

class ScreenshotSurfaceWriter(private val screenshotProvider: ScreenshotProvider, private val surface: Surface) : VirtualDisplay {

  private val frameRate = 30

  private val subscription: Disposable = Flowable.interval(TimeUnit.SECONDS.toMillis(1) / frameRate, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe(this::onTick)

  private fun writeScreenshotToCanvas() {
    synchronized(this){
      if (!subscription.isDisposed) {
        val screenshot: Screenshot? = screenshotProvider.captureScreenshot()
        // A null screenshot skips this tick without touching the surface.
        if (screenshot != null) {
          val canvas: Canvas = surface.lockHardwareCanvas()
          val dst = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
          val bitmap = Bitmap.createBitmap(screenshot.width, screenshot.height, Bitmap.Config.ARGB_8888)
          bitmap.copyPixelsFromBuffer(IntBuffer.wrap(screenshot.frame))
          canvas.drawBitmap(bitmap, null, dst, null)
          surface.unlockCanvasAndPost(canvas)
        }
      }
    }
  }


  override fun release() {
    synchronized(this) {
      if (!subscription.isDisposed) {
        subscription.dispose()
      }
      screenshotProvider.stopCapture()
      surface.release()
    }
  }

  private fun onTick(tick: Long) {
    writeScreenshotToCanvas()
  }
}

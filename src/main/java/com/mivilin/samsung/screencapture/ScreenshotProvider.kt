package com.mivilin.samsung.screencapture

import com.mivilin.rescuesdk.internal.streaming.Screenshot

/**
 * Captures screenshots from the device's screen.
 */
interface ScreenshotProvider {
  /**
   * Call before captureScreenshot; stopCapture ends the capture again.
   */
  fun startCapture()

  fun stopCapture()
  /**
   * Captures a screenshot of the screen, or returns null if none is available.
   */
  @Suppress("KDocMissingDocumentation")
  fun captureScreenshot(): Screenshot?
}

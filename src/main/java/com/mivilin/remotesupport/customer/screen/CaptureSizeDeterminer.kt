package com.mivilin.remotesupport.customer.screen

import android.graphics.Point
import android.os.Build
import android.view.WindowManager

/**
 * Determines the size of the display for a screen capture operation.
 */
class CaptureSizeDeterminer(private val wm: WindowManager) {

    /**
     * Returns the resolution for capturing screen frames from the device's display. On the devices listed below, a
     * horizontal resolution that is not divisible evenly by 64 is padded up so that it becomes divisible by 64.
     * The current impacted devices are:
     * Google Pixel 3
     * Google Pixel 3a
     * Google Pixel 3a XL
     * Google Pixel 4
     * Google Pixel 4a
     * Google Pixel 5
     */
    fun getCaptureSize(): Pair<Int, Int> {
        val display = Point()
        // getRealSize includes system decorations such as the navigation bar.
        wm.defaultDisplay.getRealSize(display)
        return if (setOf(
                "Pixel 3",
                "Pixel 3a",
                "Pixel 3a XL",
                "Pixel 4",
                "Pixel 4a",
                "Pixel 5"
            ).contains(Build.MODEL) && display.x % 64 != 0
        ) {
            // Rounds the width up to the next multiple of 64 and keeps the height. For example,
            // 1080 % 64 = 56, so the width becomes 1080 + 8 = 1088.
            Pair(display.x + (64 - display.x % 64), display.y)
        } else {
            Pair(display.x, display.y)
        }
    }
}

package app.remote.addon.capture

import android.view.Surface

/**
 * A running capture that draws the screen into a Surface; release() ends it.
 */
interface VirtualDisplay {
    fun release()

    /**
     * Starts captures of the screen into a Surface of the given size.
     */
    interface Registry {
        fun startCapture(surface: Surface, width: Int, height: Int): VirtualDisplay
    }
}

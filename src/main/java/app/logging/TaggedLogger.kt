/*
 * Logger that writes to Android's Log under one tag and checks Log.isLoggable for each level
 * before writing.
 */
package app.logging

import android.util.Log
import app.log.Logger

class TaggedLogger(tag: String): Logger {

    /**
     * The tag is cut to 22 characters, e.g. a 30-character tag keeps its first 22; older Android
     * releases make isLoggable throw for tags longer than 23 characters.
     */
    private val tag = if (tag.length > 22) tag.substring(0, 22) else tag

    override fun info(message: String) {
        if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, message)
    }

    override fun error(message: String) {
        if (Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message)
    }

    override fun verbose(message: String) {
        if (Log.isLoggable(tag, Log.VERBOSE)) Log.v(tag, message)
    }

    override fun debug(message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }

    override fun wtf(message: String) {
        if (Log.isLoggable(tag, Log.ASSERT)) Log.wtf(tag, message)
    }

    /**
     * debugTrace writes at WARN level, so the WARN loggable setting controls it.
     */
    override fun debugTrace(message: String) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message)
    }
}

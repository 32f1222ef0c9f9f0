/*
 * Keeps one shared Typeface in the companion object: setTypeface stores it and typeface returns
 * it, null until first set.
 */
package unnamed

import android.graphics.Typeface

class TypefaceCache {
    companion object Holder {
        private var cachedTypeface: Typeface? = null

        val typeface: Typeface?
            get() {
                return cachedTypeface
            }

        fun setTypeface(typeface: Typeface?) {
            cachedTypeface = typeface
        }
    }
}

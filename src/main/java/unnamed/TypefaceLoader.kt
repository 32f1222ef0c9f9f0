@file:JvmName("TypefaceLoader")

package unnamed

import android.content.Context
import android.graphics.Typeface

// Loads the Lato typeface from assets on first use and keeps it in TypefaceCache
fun Context.loadLatoTypeface(): Typeface? {
    return if (TypefaceCache.typeface == null) {
        // Throws if the asset is missing, leaving the cache empty so the next call retries.
        val typeface = Typeface.createFromAsset(applicationContext.assets, "font/Lato-Regular.ttf")
        TypefaceCache.setTypeface(typeface)
        TypefaceCache.typeface
    } else {
        TypefaceCache.typeface
    }
}

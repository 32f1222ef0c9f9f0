package com.mivilin.remotesupport.customer

import android.content.Context
import com.mivilin.rescueassist.R

/**
 * App settings. targetSite is the server's base address, ending in "/": the system property
 * "target.site" when set (runs and tests point it at their server), else the target_site string.
 * It is read on each use, so a test may point it at a server it starts after the app.
 */
class Config(private val context: Context) {
    val targetSite: String
        get() = System.getProperty("target.site") ?: context.getString(R.string.target_site)
}

package com.mivilin.remotesupport.customer

import android.content.Context
import com.mivilin.rescueassist.R

/**
 * App settings. targetSite is the server's base address, ending in "/": the system property
 * "target.site" when set (runs and tests point it at their server), else the target_site string.
 */
class Config(context: Context) {
    val targetSite: String = System.getProperty("target.site") ?: context.getString(R.string.target_site)
}

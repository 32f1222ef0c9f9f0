/*
 * Declares the addon dependency graph, which exposes the AccessibilityApi and is assembled by a
 * Builder that takes the application, event tracker, intent and addon helper before build.
 */
package app.addon.di

import android.app.Application
import android.content.Intent
import analytics.tracking.EventTracker
import app.accessibility.spi.AccessibilityApi
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInfo

interface AddonGraph : AccessibilityApi {

    interface Builder {
        fun setApplication(application: Application): Builder

        fun setTracker(tracker: EventTracker): Builder

        fun setIntent(intent: Intent): Builder

        fun setHelper(helper: AddonInfo): Builder

        fun build(): AddonGraph
    }
}

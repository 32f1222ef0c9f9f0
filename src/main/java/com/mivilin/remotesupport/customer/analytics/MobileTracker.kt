/*
 * Sends events and traits to Segment, adding [Mobile] to the front of every event name and
 * flushing after each call so nothing waits in the queue. Each event property is copied entry by
 * entry into a Segment Properties object.
 */
package com.mivilin.remotesupport.customer.analytics

import analytics.tracking.Event
import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits

class MobileTracker(private val context: Context) : TraitTracker {
    private val prefix = "[Mobile] "

    override fun setUserId(userId: String?) {
        // A null id does nothing.
        userId?.let {
            Analytics.with(context).identify(userId)
            Analytics.with(context).flush()
        }
    }

    override fun identify(traits: Traits) {
        Analytics.with(context).identify(traits)
        Analytics.with(context).flush()
    }

    override fun track(event: Event) {
        val properties = Properties()
        event.properties.forEach { (key, value) ->
            properties.put(key, value)
        }
        Analytics.with(context).track(prefix + event.name, properties)
        Analytics.with(context).flush()
    }
}

/*
 * Extends EventTracker with identify, which attaches Segment traits to the user.
 */
package com.mivilin.remotesupport.customer.analytics

import analytics.tracking.EventTracker
import com.segment.analytics.Traits

interface TraitTracker : EventTracker {
    fun identify(traits: Traits)
}

/*
 * Shows the main layout and an options menu whose privacy policy item opens the policy through the
 * injected handler, and reports each opening of a menu panel to the event tracker.
 */
package com.mivilin.remotesupport.customer

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import analytics.tracking.EventTracker
import app.browser.PrivacyPolicyHandler
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.rescueassist.R
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Hosts the main navigation graph (router, join, chat) and the privacy policy menu.
 */
class MainActivity : DaggerAppCompatActivity() {

    /**
     * Both fields are set by the Dagger base class during super.onCreate, so they are usable from
     * then on.
     */
    @Inject internal lateinit var privacyPolicyHandler: PrivacyPolicyHandler
    @Inject lateinit var eventTracker: EventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_privacy_policy, menu)
        // Returning true lets the menu show.
        return true
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        eventTracker.track(AnalyticsEvents.overflowMenuOpened())
        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.privacy_policy) {
            privacyPolicyHandler.open(this)
            // Returning true marks the item handled, while other items go to the base class.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}

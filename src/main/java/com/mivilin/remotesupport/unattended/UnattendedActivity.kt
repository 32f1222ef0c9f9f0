/*
 * Hosts the unattended-access screens in a navigation fragment under a toolbar with a privacy
 * policy menu. onCreate first adjusts the launching intent, then inflates the layout, sets up the
 * toolbar and recents entry, and finally looks up the NavController. Later intents are handed to
 * that controller as deep links, and each overflow menu opening is reported to the injected
 * tracker.
 */
package com.mivilin.remotesupport.unattended

import android.app.ActivityManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import analytics.tracking.EventTracker
import app.browser.PrivacyPolicyHandler
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.rescueassist.R
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class UnattendedActivity : DaggerAppCompatActivity() {

    @Inject internal lateinit var privacyPolicy: PrivacyPolicyHandler
    @Inject lateinit var tracker: EventTracker

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            // Clear the deep link when launched from history, otherwise start a fresh task
            when (it.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                // Masking keeps only the history bit, so the result equals the flag constant just
                // when the launch came from recents; any other value is zero.
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY -> it.data = null
                else -> it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }

        setContentView(R.layout.activity_unattended)

        setupToolbar()

        updateTaskDescription()

        // This must follow setContentView because the nav fragment lives in the inflated layout,
        // and onNewIntent relies on this lateinit being set.
        navController = Navigation.findNavController(this, R.id.unattended_nav_fragment)
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.unattendedToolbar).also {
            setSupportActionBar(it)
        }

        supportActionBar?.setTitle(R.string.unattended_activity_name)
    }

    /**
     * Sets the name, icon and color shown for this task in the recents screen.
     */
    private fun updateTaskDescription() {
        val taskName = getString(R.string.unattended_activity_name)
        val taskIcon = R.mipmap.ic_launcher
        val taskColor = ContextCompat.getColor(this, R.color.colorSurface)

        val description =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // From API 28 the constructor accepts an icon resource ID; older versions need the
                // icon decoded into a Bitmap.
                ActivityManager.TaskDescription(taskName, taskIcon, taskColor)
            else
                ActivityManager.TaskDescription(
                    taskName,
                    BitmapFactory.decodeResource(resources, taskIcon),
                    taskColor
                )

        setTaskDescription(description)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_privacy_policy, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        tracker.track(AnalyticsEvents.overflowMenuOpened())
        // The event is tracked on every open, and the default handling decides the return value.
        return super.onMenuOpened(featureId, menu)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent reaching the running activity is routed through the navigation graph as a
        // deep link.
        navController.handleDeepLink(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the privacy policy item is consumed here; other items fall through to the default
        // handling.
        return if (item.itemId == R.id.privacy_policy) {
            privacyPolicy.open(this)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}

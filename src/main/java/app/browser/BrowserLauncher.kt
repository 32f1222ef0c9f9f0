/*
 * Opens a subclass-supplied URL in a Custom Tab, falls back to any app that handles ACTION_VIEW,
 * and records the outcome with the EventTracker. Subclasses provide getUrl, and they may call
 * openUrl directly with a formatted URL.
 */
package app.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import analytics.tracking.EventTracker
import com.mivilin.rescueassist.R
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents

abstract class BrowserLauncher (
        private val context: Context,
        private val tracker: EventTracker
) {
    protected fun getContext(): Context = context

    fun open(activity: Activity?) {
        openUrl(activity ?: context, getUrl())
    }

    /**
     * The toolbar colour and the Custom Tabs resolution check use the constructor's context, while
     * the launch uses the context passed in.
     */
    protected fun openUrl(context: Context, url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().apply {
            setToolbarColor(this@BrowserLauncher.context.getColor(R.color.colorPrimary))
        }.build()
        if (customTabsIntent.intent.resolveActivity(this.context.packageManager) != null) {
            // A context that is not an activity cannot start an activity without NEW_TASK.
            if (context !is Activity) {
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            customTabsIntent.launchUrl(context, Uri.parse(url))
            tracker.track(AnalyticsEvents.webPageOpened(url, "custom tabs"))
        } else {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            // When no app can handle the URL, nothing is opened and only a failure event is
            // tracked.
            if (intent.resolveActivity(context.packageManager) == null) {
                tracker.track(AnalyticsEvents.privacyPolicyOpeningFailed(url))
            } else {
                context.startActivity(intent)
                tracker.track(AnalyticsEvents.webPageOpened(url, "external browser"))
            }
        }
    }

    protected abstract fun getUrl(): String

}

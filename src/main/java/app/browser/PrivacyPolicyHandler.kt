/*
 * Browser launcher with a fixed privacy-policy page as its URL, shown through
 * BrowserLauncher.open.
 */
package app.browser

import android.content.Context
import analytics.tracking.EventTracker

class PrivacyPolicyHandler(
    context: Context,
    tracker: EventTracker
) : BrowserLauncher(context, tracker) {
    override fun getUrl() = "https://www.vendor.example/legal/privacy"
}

package app.browser

import android.app.Activity
import android.content.Context
import analytics.tracking.EventTracker

class ReportAbuseHandler(
    context: Context,
    tracker: EventTracker
) : BrowserLauncher(context, tracker) {

    /**
     * The %s placeholder takes the PIN through String.format, e.g. PIN 123456 gives
     * pinCode=123456; a null PIN leaves the literal %s in the URL.
     */
    override fun getUrl() = "https://console.helpdesk.example/chat/reportabuse?pinCode=%s"

    /**
     * Always launches from the constructor's context, so openUrl adds NEW_TASK unless that context
     * is an activity.
     */
    fun openReportByPin(pinCode: String?) {
        val context = getContext()
        if (pinCode == null) {
            openUrl(context, getUrl())
        } else {
            openUrl(context, getUrl().format(pinCode))
        }
    }

    fun openReport(activity: Activity?, pinCode: String?) {
        val context = activity ?: getContext()
        if (pinCode == null) {
            openUrl(context, getUrl())
        } else {
            openUrl(context, getUrl().format(pinCode))
        }
    }
}

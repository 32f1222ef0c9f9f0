/*
 * Supplies the accessibility pieces of the Dagger graph: a fixed service-info object, an
 * EventCallbacks that guides the user to enable the accessibility service, the AccessibilityAddon
 * as the InputListener, and a null VirtualDisplay registry. AccessibilityWatcher.start first
 * checks whether the service is on. If it is not, start opens the system accessibility settings
 * and polls until the service is on or two minutes pass, then reports to the callback. Every
 * decision relies on isAccessibilityActive in the companion, which accepts a match from either
 * AccessibilityManager's enabled list or the secure settings string.
 */
package app.accessibility.impl

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import analytics.tracking.EventTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivilin.remotesupport.customer.MainActivity
import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon
import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityBasedEventInjector
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import app.accessibility.spi.EventCallbacks
import app.accessibility.spi.RemoteControlServiceInfo
import app.remote.addon.capture.VirtualDisplay
import rescue.input.InputListener
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

@Module
class AccessibilityModule {
    @Provides
    fun createServiceInfo(): RemoteControlServiceInfo = AccessibilityInfoProvider()

    @Provides
    fun getAppContext(application: Application): Context = application.applicationContext

    @Provides
    fun createListener(context: Context, tracker: EventTracker): EventCallbacks = AccessibilityWatcher(context, tracker)

    @Provides
    fun toEventInjector(eventInjection: AccessibilityAddon): InputListener = eventInjection

    /**
     * No registry is bound, so AccessibilityApi.accessibilityBridge resolves to null for every
     * consumer.
     */
    @Provides
    fun getBridge(): VirtualDisplay.Registry? = null

    class AccessibilityWatcher(private val context: Context, private val tracker: EventTracker) : EventCallbacks {

        @SuppressLint("CheckResult")
        override fun start(callback: EventCallbacks.Callback){
            // When the service is already on, the callback completes synchronously and no screen
            // is opened.
            if (isAccessibilityActive(context)) {
               tracker.track(AnalyticsEvents.RcActivationEvents.AccessibilityEvents.accessibilityAlreadyEnabled())
                callback.onComplete()
            } else {
                tracker.track(AnalyticsEvents.RcActivationEvents.AccessibilityEvents.accessibilityDialogOpened())
                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                // NEW_TASK is needed because the start comes from the application context rather
                // than an activity; EXCLUDE_FROM_RECENTS keeps the settings screen out of recents.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.applicationContext.startActivity(intent)
                // 120000 / 200 allows at most 600 ticks, and the first tick fires at once because
                // the initial delay is 0.
                val untilMillis = 120000L
                val intervalMillis = 200L
                // Poll until the service is enabled or the time limit is reached
                Observable
                    .interval(0, intervalMillis, TimeUnit.MILLISECONDS)
                    .take(untilMillis / intervalMillis)
                    .takeUntil { isAccessibilityActive(context) }
                    .doFinally {
                        // Runs once the stream ends, whether takeUntil saw the service turn on or
                        // take used up its 600 ticks, so the state is checked again to pick which
                        // callback method fires.
                        if (isAccessibilityActive(context)) {
                            // Brings MainActivity back in a fresh task after the user has enabled
                            // the service in settings.
                            val mainIntent = Intent(context.applicationContext, MainActivity::class.java)
                            mainIntent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            context.applicationContext.startActivity(mainIntent)
                            callback.onComplete()
                        } else {
                            callback.onMessage("Accessibility timed out")
                        }
                    }
                    .subscribe({}, {})
            }
        }
    }

    class AccessibilityInfoProvider : RemoteControlServiceInfo {

        /**
         * Always false, whatever the device state; the real enabled check is
         * isAccessibilityActive.
         */
        override val isEnabled: Boolean
            get() = false

        override val name: String
            get() = "Accessibility"
    }

    companion object AccessibilityChecks {
        /**
         * Either source is enough; the settings check covers the case where the manager's list
         * does not contain the service.
         */
        fun isAccessibilityActive(context: Context): Boolean =
            isEnabledInManager(context) || isEnabledInSettings(context)

        fun isEnabledInManager(context: Context): Boolean {
            // Compared by exact string equality against each enabled service's id; any difference
            // in form gives no match, leaving the settings check to decide.
            val serviceId = "${context.packageName}/${AccessibilityBasedEventInjector::class.java.canonicalName}"
            val services = (context
                    .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                    .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            val isOurService = { it: AccessibilityServiceInfo  ->
                it.id == serviceId
            }
            return services.find(isOurService) != null
        }

        private fun isEnabledInSettings(context: Context): Boolean {
            val serviceId = "${context.packageName}/${AccessibilityBasedEventInjector::class.java.canonicalName}"
            try {
                // getInt without a default throws SettingNotFoundException when the key is absent;
                // the catch below logs it and the method returns false.
                val accessibilityEnabled = Settings.Secure.getInt(
                        context.applicationContext.contentResolver,
                        Settings.Secure.ACCESSIBILITY_ENABLED
                )
                if (accessibilityEnabled == 1) {
                    val settingValue = Settings.Secure.getString(
                            context.applicationContext.contentResolver,
                            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                    )
                    // The setting is a colon-separated list, and each entry is compared
                    // case-insensitively, e.g. entries "a/b:pkg/Svc" match a serviceId of
                    // "pkg/svc" on the second entry.
                    val colonSplitter = TextUtils.SimpleStringSplitter(':')

                    if (settingValue != null) {
                        colonSplitter.setString(settingValue)
                        while (colonSplitter.hasNext()) {
                            val accessibilityService = colonSplitter.next()

                            if (accessibilityService.equals(serviceId, ignoreCase = true)) {
                                return true
                            }
                        }
                    }
                } else {
                    FirebaseCrashlytics.getInstance().log("Accessibility is disabled on the devices")
                }
            } catch (e: Settings.SettingNotFoundException) {
                FirebaseCrashlytics.getInstance().log("Accessibility settings to not found: ${e.message}")
            }
            // Reached when accessibility is off, the setting is null or has no match, or the key
            // is missing.
            return false
        }
    }
}

/*
 * Decides at construction what kind of launch this is and publishes it as LaunchEvents, with any
 * referral data. On a first launch the flag is cleared in preferences before anything else. A
 * company token is then taken from Constants if one is set; otherwise it is fetched asynchronously
 * from the referrer client and parsed into a support key or a company token. Each failure path
 * emits InvalidReferrer and tracks an analytics event. Later launches emit only ExistingUser.
 */
package com.mivilin.remotesupport.customer.injection

import android.annotation.SuppressLint
import android.content.SharedPreferences
import analytics.tracking.EventTracker
import com.mivilin.remotesupport.customer.Constants
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.remotesupport.customer.injection.LaunchState.LaunchEvent
import com.mivilin.remotesupport.customer.referrer.InstallReferrerParser
import com.mivilin.remotesupport.customer.referrer.MissingReferrerException
import com.mivilin.remotesupport.customer.referrer.ReferrerProvider
import com.mivilin.remotesupport.customer.referrer.UnknownReferrerClientErrorException
import com.mivilin.remotesupport.customer.ui.join.CompanyTokenReferral
import com.mivilin.remotesupport.customer.ui.join.PinReferral
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class InstallReferrerHandler(
    private val preferences: SharedPreferences,
    private val referralClientFactory: ReferrerProvider.Factory,
    private val tracker: EventTracker
) : LaunchState {

    private val referrerParser = InstallReferrerParser()

    /**
     * A BehaviorSubject replays only the latest event, so a subscriber that attaches after the
     * fetch finishes sees the referral result, not FirstLaunch.
     */
    private var events: BehaviorSubject<LaunchEvent> = BehaviorSubject.create()

    override val state: Observable<LaunchEvent>
        get() = events

    init {
        if (preferences.getBoolean("first-launch", true)) {
            // The flag is cleared before the fetch, so a failed or interrupted fetch is not
            // retried; the next launch reports ExistingUser.
            preferences.edit().putBoolean("first-launch", false).apply()
            events.onNext(LaunchEvent.FirstLaunch())
            fetchReferrer()
        } else {
            events.onNext(LaunchEvent.ExistingUser())
        }
    }

    @SuppressLint("CheckResult")
    private fun fetchReferrer() {
        // A built-in company token skips the referrer lookup and is tracked as a mass-deploy
        // registration.
        Constants.COMPANY_TOKEN?.let {
            emitState(LaunchEvent.CompanyToken(it))
            tracker.track(
                AnalyticsEvents.UnattendedEvents.startUnattendedRegistrationByMassDeploy(
                    it
                )
            )
        } ?: run {
            referralClientFactory.create().getReferrer().subscribe(
                { referrer -> parseReferrer(referrer) },
                { handleReferrerError(it) }
            )
        }
    }

    private fun emitState(event: LaunchEvent) {
        events.onNext(event)
    }

    private fun parseReferrer(referrer: String) {
        try {
            // A parse result of any other type emits nothing.
            when (val result = referrerParser.parse(referrer)) {
                is PinReferral -> emitState(LaunchEvent.SupportKey(result.supportKey))
                is CompanyTokenReferral -> {
                    emitState(LaunchEvent.CompanyToken(result.companyToken))
                    tracker.track(
                        AnalyticsEvents.UnattendedEvents.startUnattendedRegistrationByReferrer(
                            result.companyToken
                        )
                    )
                }
            }
        } catch (e: InstallReferrerParser.ParseReferrerException) {
            emitState(LaunchEvent.InvalidReferrer())
            tracker.track(AnalyticsEvents.failedToParseReferral(referrer))
        } catch (e: NullPointerException) {
            emitState(LaunchEvent.InvalidReferrer())
            tracker.track(
                AnalyticsEvents.wtfError(
                    e,
                    "Failed to handle referrer: $referrer"
                )
            )
        }
    }

    private fun handleReferrerError(throwable: Throwable) {
        // Observers see InvalidReferrer whatever the error; only the analytics event depends on
        // the exception type.
        emitState(LaunchEvent.InvalidReferrer())

        when (throwable) {
            is UnknownReferrerClientErrorException -> tracker.track(
                AnalyticsEvents.failedToRetrieveInstallReferral(
                    throwable.errorCode
                )
            )
            is MissingReferrerException -> tracker.track(AnalyticsEvents.missingReferrer())
            else -> tracker.track(AnalyticsEvents.wtfError(throwable, "handleReferrerError"))
        }
    }
}

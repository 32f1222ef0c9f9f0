/*
 * Drives device registration from a company token and reports progress as RegistrationState. Every
 * state goes through the events BehaviorSubject, which fans it out to the state LiveData and to an
 * analytics tracker, so the screen and analytics see the same sequence. A null token fails at once
 * as INVALID_COMPANY_TOKEN. Otherwise Registering is emitted, then registration runs and ends in
 * Registered or RegistrationFailed.
 */
package com.mivilin.remotesupport.unattended.addoninstall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.remotesupport.unattended.UnattendedDeviceManager
import com.mivilin.remotesupport.unattended.UnattendedDeviceManager.DeviceAlreadyRegisteredException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import analytics.tracking.EventTracker
import analytics.tracking.Event

class UnattendedRegisterViewModel(
    private val unattendedDeviceManager: UnattendedDeviceManager,
    tracker: EventTracker
) : ViewModel() {

    sealed class RegistrationState {
        data class Registering(
            val companyToken: String
        ) : RegistrationState()

        data class Registered(
            val companyToken: String
        ) : RegistrationState()

        data class RegistrationFailed(
            val companyToken: String?,
            val error: RegistrationError
        ) : RegistrationState()
    }

    enum class RegistrationError { NO_NETWORK, INVALID_COMPANY_TOKEN, ALREADY_REGISTERED }

    val state = MutableLiveData<RegistrationState>()
    /**
     * Subscribed twice in init, so each state reaches the LiveData first and then the tracker,
     * until onCleared disposes both.
     */
    private val events = BehaviorSubject.create<RegistrationState>()
    private val subscriptions = CompositeDisposable()

    init {
        subscriptions.add(events.subscribe(state::postValue))
        subscriptions.add(events.subscribe(RegistrationStateTracker(tracker)))
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
    }

    fun submitCompanyToken(companyToken: String?) {
        if (companyToken == null) {
            events.onNext(
                RegistrationState.RegistrationFailed(
                    companyToken, RegistrationError.INVALID_COMPANY_TOKEN
                )
            )
        } else {
            // Registering is emitted before the call starts, so the tracker logs the attempt even
            // if registration then throws.
            events.onNext(RegistrationState.Registering(companyToken))

            registerCompany(companyToken)
        }
    }

    private fun registerCompany(companyToken: String) {
        try {
            // Any stream error is reported as NO_NETWORK after the device manager is stopped. The
            // five-second timeout turns a hanging registration into such an error.
            subscriptions.add(
                unattendedDeviceManager.registerDevice(companyToken)
                    .timeout(5, TimeUnit.SECONDS)
                    .subscribe(
                        { events.onNext(RegistrationState.Registered(companyToken)) },
                        {
                            unattendedDeviceManager.stop()
                            events.onNext(
                                RegistrationState.RegistrationFailed(
                                    companyToken,
                                    RegistrationError.NO_NETWORK
                                )
                            )
                        }
                    )
            )
        } catch (ex: DeviceAlreadyRegisteredException) {
            // Reached only when registerDevice throws DeviceAlreadyRegisteredException
            // synchronously while building the call. Errors delivered through the stream go to the
            // NO_NETWORK branch instead.
            events.onNext(
                RegistrationState.RegistrationFailed(
                    companyToken,
                    RegistrationError.ALREADY_REGISTERED
                )
            )
        }
    }

    /**
     * Maps each state to its analytics event and tracks it. The when must stay exhaustive, so a
     * new RegistrationState subtype needs a matching event here.
     */
    class RegistrationStateTracker(private val tracker: EventTracker) :
        Consumer<RegistrationState> {
        override fun accept(state: RegistrationState) {
            val event: Event = when (state) {
                is RegistrationState.Registering ->
                    AnalyticsEvents.UnattendedEvents.registeringUnattendedAccess(state.companyToken)

                is RegistrationState.Registered ->
                    AnalyticsEvents.UnattendedEvents.unattendedAccessRegistered(state.companyToken)

                is RegistrationState.RegistrationFailed ->
                    AnalyticsEvents.UnattendedEvents.unattendedRegistrationFailed(state.companyToken, state.error)
            }
            tracker.track(event)
        }
    }
}

/*
 * Each start tears down any earlier attempt, emits Connecting, starts the keeper and fetches the
 * session description. If the fetch succeeds, connect() opens a session from a new session
 * component and relays that session's transport events and technician details. Fetch errors and
 * transport drops before the first connection go to fail(), which emits Failed. startSession,
 * resetSession, disconnect and fail all run close(), which also resets connected for the next
 * attempt.
 */
package com.mivilin.remotesupport.customer.injection

import analytics.tracking.EventTracker
import android.content.Context
import app.browser.ReportAbuseHandler
import app.session3.ConnectionDetails
import app.session3.Session
import app.socket.Version
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.mivilin.remotesupport.customer.Config
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import com.mivilin.remotesupport.customer.di.providers.PlatformHost
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import sdk.session.SessionDescription
import sdk.session.api.SessionDescriptor
import sdk.session.api.SessionErrorMapper
import sdk.session.errors.UnsupportedAppletVersionError
import sdk.session.transport.TransportEvent

/**
 * Joins a support session by its pin: asks the server (Config.targetSite) for the session's
 * description, then connects the session's WebSocket. States are emitted on the main thread once
 * the server answers.
 */
class SupportSessionImpl(
    context: Context,
    private val config: Config,
    private val tracker: EventTracker,
    reportAbuseHandler: ReportAbuseHandler,
    private val sessionKeeper: SessionKeeper,
    private val platformHost: PlatformHost
) : SupportSession {

    /**
     * Replays the latest state to each new subscriber; init seeds it with Idle, so observeState
     * never starts empty.
     */
    private val state = BehaviorSubject.create<SupportSession.State>()
    /**
     * Has no initial value, and close() never clears it, so it keeps replaying the last details
     * after a session ends.
     */
    private val technician = BehaviorSubject.create<ConnectionDetails>()
    /**
     * close() calls clear(), not dispose(), so the container stays usable for the next attempt's
     * subscriptions.
     */
    private val subscriptions = CompositeDisposable()
    private var session: Session? = null
    /**
     * Set by the first transport Connected and reset only in close(); it decides whether a Closed
     * event means ConnectionLost or a failed join.
     */
    private var connected = false

    override var supportKey: String? = null
        private set

    init {
        state.onNext(SupportSession.State.Idle)
    }

    override fun observeState(): Observable<SupportSession.State> = state

    override fun observeTechnician(): Observable<ConnectionDetails> = technician

    override fun startUnattendedSession(key: String) {
        tracker.track(AnalyticsEvents.joinSessionUnattended(key))
        startSession(key)
    }

    override fun startSession(pin: String) {
        // Without this, starting again while a fetch is pending could let the older answer connect
        // a second session.
        close()
        supportKey = pin
        state.onNext(SupportSession.State.Connecting)
        sessionKeeper.start()
        // Switching to the main thread makes connect() and fail() run there, on the same thread as
        // the transport event handler.
        subscriptions.add(descriptionService()
            .fetchSession(SessionDescriptor.create(pin, APPLET_TYPE, Version()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ connect(it) }, { fail(SessionErrorMapper().toError(it)) }))
    }

    override fun resetSession() {
        close()
        state.onNext(SupportSession.State.Idle)
    }

    override fun disconnect() {
        close()
        state.onNext(SupportSession.State.Disconnected)
    }

    private fun connect(description: SessionDescription) {
        // The session's graph exists before the chat screen opens on Connected.
        val session = platformHost.createSessionComponent().sessionProvider.startSession(description.webSocketUrl)
        // Kept so that close() can close this session and release the component created just
        // above.
        this.session = session
        subscriptions.add(session.events()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTransportEvent(it) })
        subscriptions.add(session.observeTechnician().subscribe { technician.onNext(it) })
        // Called after subscribing, so the first transport events find a subscriber.
        session.connect()
    }

    /**
     * Once connected, a dropped connection is lost until the transport has connected again; before
     * that, it fails the join.
     */
    private fun onTransportEvent(event: TransportEvent) {
        // Example: Connected, then Closed, then Connected emits Connected, ConnectionLost,
        // Connected and tracks success once. A Closed before any Connected emits Failed. A Failed
        // event after connecting changes nothing.
        when (event) {
            is TransportEvent.Connected -> {
                if (!connected) tracker.track(AnalyticsEvents.joinSessionSucceeded())
                connected = true
                state.onNext(SupportSession.State.Connected)
            }
            is TransportEvent.Failed -> if (!connected) fail(SupportSession.SessionError())
            is TransportEvent.Closed -> if (connected) {
                state.onNext(SupportSession.State.ConnectionLost)
            } else {
                fail(SupportSession.SessionError())
            }
        }
    }

    private fun fail(error: Throwable) {
        tracker.track(AnalyticsEvents.joinSessionFailed(error.javaClass.simpleName))
        // Teardown happens before Failed is emitted, so observers reacting to it see no live
        // session.
        close()
        state.onNext(SupportSession.State.Failed(
            when (error) {
                is UnsupportedAppletVersionError -> SupportSession.UnsupportedVersionError()
                is SupportSession.SessionError -> error
                else -> SupportSession.SessionError(error)
            }
        ))
    }

    private fun close() {
        subscriptions.clear()
        session?.let {
            it.close()
            platformHost.releaseSessionComponent()
        }
        session = null
        connected = false
        // Runs even when nothing was started, as in the close() at the head of startSession.
        sessionKeeper.stop()
    }

    /**
     * A new Retrofit client and service are built on every startSession call.
     */
    private fun descriptionService() = sdk.session.webapi.appsession.AppSessionDescriptionService(
        Retrofit.Builder()
            .baseUrl(config.targetSite)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            // The descriptor's fields go out as "PrivateCode", "SessionType" and so on.
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()))
            .build()
    )

    companion object {
        const val APPLET_TYPE = "AndroidCustomer"
    }
}

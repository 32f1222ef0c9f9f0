/*
 * Connects the session services to LiveData for the session screen. Its init subscribes to
 * connection state, message history, consent events, activity start requests, session state and
 * technician details. Each value is re-posted with postValue, so emissions from any thread reach
 * observers on the main thread. The public methods carry user actions the other way: consent
 * answers, chat sends, abuse reports and activity results.
 */
package com.mivilin.remotesupport.customer.ui.session

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session3.ConnectionDetails
import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon
import com.mivilin.remotesupport.customer.chatcommands.ShortcutsCommand
import com.mivilin.remotesupport.customer.injection.ActivityResultRouter
import com.mivilin.remotesupport.customer.injection.ActivityStartRequest
import com.mivilin.remotesupport.customer.injection.MessageHistory
import com.mivilin.remotesupport.customer.injection.SessionEvents
import com.mivilin.remotesupport.customer.injection.UserConsentHandler
import com.mivilin.remotesupport.customer.injection.SupportSession
import com.mivilin.remotesupport.customer.once.SingleUseValue
import app.browser.ReportAbuseHandler

class SessionViewModel(
    private var supportSession: SupportSession,
    private val messageHistory: MessageHistory,
    private val appChatClient: SessionEvents,
    private val userConsentHandler: UserConsentHandler,
    private val activityStartRequestService: ActivityResultRouter,
    private val reportAbuse: ReportAbuseHandler,
    val accessibilityAddon: AccessibilityAddon?
) : ViewModel() {

    val connectionStateLiveData = MutableLiveData<SessionEvents.ConnectionState>()
    val chatMessagesLiveData = MutableLiveData<List<ChatMessage>>()
    /**
     * null means no access mode is pending; consent events set it, and grant, deny and session
     * loss or disconnect clear it.
     */
    val viewModeLiveData = MutableLiveData<RemoteAccessMode>()
    val activityStartRequestLiveData = MutableLiveData<SingleUseValue<ActivityStartRequest>>()
    val sessionStateLiveData = MutableLiveData<SupportSession.State>()
    val technicianLiveData = MutableLiveData<ConnectionDetails>()

    /**
     * Grows for the life of the view model and is never cleared here. A copy is handed on each
     * time, so the adapter can diff the old list against the new one.
     */
    private val chatHistory = ArrayList<ChatMessage>()


    /**
     * Subscribing in init starts the flow as soon as the view model is created, before any
     * observer attaches; LiveData keeps the latest value for late observers.
     */
    init {
        subscribeToSources()
    }

    @SuppressLint("CheckResult")
    private fun subscribeToSources() {
        // postValue delivers only the latest value if several arrive before the main thread runs.
        appChatClient.observeConnectionState().subscribe { connectionState ->
            connectionStateLiveData.postValue(connectionState)
        }

        messageHistory.messages.subscribe { appChatMessage ->
            // the shortcuts command is not shown in the chat
            if (appChatMessage.message != ShortcutsCommand.buildText()) {
                chatHistory.add(appChatMessage)
                chatMessagesLiveData.postValue(chatHistory.toList())
            }
        }

        userConsentHandler.observeEvents().subscribe { remoteAccessMode ->
            viewModeLiveData.postValue(remoteAccessMode)
        }

        activityStartRequestService.observeRequests().subscribe {
            activityStartRequestLiveData.postValue(SingleUseValue(it))
        }

        supportSession.observeState().subscribe {
            sessionStateLiveData.postValue(it)
            // Other states only update sessionStateLiveData; these two also clear the access mode.
            when (it) {
                is SupportSession.State.ConnectionLost -> viewModeLiveData.postValue(null)
                is SupportSession.State.Disconnected -> viewModeLiveData.postValue(null)
            }
        }

        supportSession.observeTechnician().subscribe {
            technicianLiveData.postValue(it)
        }

        // Only when an addon is present is the shortcuts command sent as a chat message; the
        // filter above keeps that text out of chatHistory if it comes back through messageHistory.
        accessibilityAddon?.let {
            appChatClient.notifyMessage(ShortcutsCommand.buildText())
        }
    }

    fun grantConsent() {
        // The mode is cleared before the answer is forwarded, for grant and deny alike.
        viewModeLiveData.postValue(null)
        userConsentHandler.accept()
    }

    fun denyConsent() {
        viewModeLiveData.postValue(null)
        userConsentHandler.dismiss()
    }

    fun showAbuseReport(activity: Activity?) {
        reportAbuse.openReport(activity, supportSession.supportKey)
    }

    fun sendChatMessage(message: String) {
        // Does not add to chatHistory; a sent message appears only once it comes through
        // messageHistory.
        appChatClient.notifyMessage(message)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go back to the router whose requests are published through activityStartRequestLiveData.
        activityStartRequestService.dispatchActivityResult(requestCode, resultCode, data)
    }
}

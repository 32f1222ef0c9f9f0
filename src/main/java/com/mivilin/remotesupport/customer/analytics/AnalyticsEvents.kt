/*
 * Builds analytics Event values, with one factory function per tracked occurrence, grouped into
 * nested objects for media library callbacks, remote control activation and unattended access.
 * Nothing here sends anything: each function returns an Event that callers such as
 * MouseEventFilter, VirtualKeyEventFilter and RemoteControlStarter pass to a tracker. Properties
 * are attached either through the constructor map or by writing into the event's properties after
 * it is created. Several functions share one event name and differ only in their properties, so
 * reports must filter on those keys to tell them apart.
 */
package com.mivilin.remotesupport.customer.analytics

import analytics.tracking.Event
import com.mivilin.mediaclientlibjava.ErrorCode
import com.mivilin.mediaclientlibjava.UserExperienceEventType
import com.mivilin.remotesupport.customer.ui.session.RemoteAccessMode
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedRegisterViewModel

/**
 * Holds no state, and every call constructs a new Event, so a caller may add properties to the
 * result without affecting later calls.
 */
object AnalyticsEvents {

    fun uninstall() = Event("Uninstall")

    /**
     * The raw command text is stored under the command key, with no length or content check made
     * here.
     */
    fun unknownChatCommandReceived(command: String) = Event("Unknown chat command received")
        .apply { properties["command"] = command }

    /**
     * Records the throwable's toString, which is its class name plus message and not the stack
     * trace, together with a caller-supplied context label.
     */
    fun wtfError(t: Throwable, context: String) =
        Event(
            "WTF",
            mapOf(
                "exception" to t.toString(),
                "context" to context
            )
        )

    fun chatCommandReceived(command: String) = Event("Chat command received")
        .apply { properties["command"] = command }

    /**
     * The when has no else branch, so it must cover every RemoteAccessMode, and adding a mode
     * stops this compiling until the mode is mapped. Both remote control modes produce the same
     * name, so the addon-install variant leaves no separate trace in the data.
     */
    fun remoteRequestDenied(type: RemoteAccessMode) = when (type) {
        RemoteAccessMode.RemoteView -> Event("Remote view request denied")
        RemoteAccessMode.RemoteControl, RemoteAccessMode.RemoteControlWithAddonInstall ->
            Event("Remote control request denied")
    }

    /**
     * Uses the same mode grouping as remoteRequestDenied, so keep the three request functions in
     * step when modes change.
     */
    fun remoteRequestAllowed(type: RemoteAccessMode) = when (type) {
        RemoteAccessMode.RemoteView -> Event("Remote view request allowed")
        RemoteAccessMode.RemoteControl, RemoteAccessMode.RemoteControlWithAddonInstall ->
            Event("Remote control request allowed")
    }

    fun remoteRequested(type: RemoteAccessMode) = when (type) {
        RemoteAccessMode.RemoteView -> Event("Remote view requested")
        RemoteAccessMode.RemoteControl, RemoteAccessMode.RemoteControlWithAddonInstall ->
            Event("Remote control requested")
    }

    fun endSessionConfirmed() = Event("End session confirmed")

    fun privacyPolicyOpeningFailed(url: String) = Event("Privacy policy opening failed")
        .apply { properties["url"] = url }

    fun firstKeyEventReceived() = Event("First key event received")

    /**
     * All four join variants emit the same Join session name, and only the mode property, here
     * manual, separates them, with the support key recorded alongside.
     */
    fun joinSessionManual(supportKey: String) = Event(
        "Join session", hashMapOf<String, String>().apply {
            put("mode", "manual")
            put("supportKey", supportKey)
        }
    )

    /**
     * Identical to joinSessionManual except for the mode value, and the referral and unattended
     * variants below follow the same pattern.
     */
    fun joinSessionInvitation(supportKey: String) = Event(
        "Join session", hashMapOf<String, String>().apply {
            put("mode", "invitation")
            put("supportKey", supportKey)
        }
    )

    fun joinSessionReferral(supportKey: String) = Event(
        "Join session", hashMapOf<String, String>().apply {
            put("mode", "referral")
            put("supportKey", supportKey)
        }
    )

    fun joinSessionUnattended(supportKey: String) = Event(
        "Join session", hashMapOf<String, String>().apply {
            put("mode", "unattended")
            put("supportKey", supportKey)
        }
    )

    /**
     * Only a free-form reason string is attached, and no support key is included.
     */
    fun joinSessionFailed(reason: String) = Event(
        "Join session failed", hashMapOf<String, String>().apply {
            put("reason", reason)
        }
    )

    fun joinSessionSucceeded() = Event("Join session succeeded")


    fun mediaProjectionPermissionDenied() =
        Event("MediaProjection permission denied")

    fun mediaProjectionPermissionGranted() =
        Event("MediaProjection permission granted")


    fun mediaProjectionSessionStopped() =
        Event("MediaProjection session stopped")

    fun missingReferrer() =
        Event("Missing referrer")

    /**
     * Both url and mode are caller-supplied strings and are stored exactly as given.
     */
    fun webPageOpened(url: String, mode: String) = Event("Web page opened")
        .apply {
            properties["url"] = url
            properties["mode"] = mode
        }

    fun overflowMenuOpened() = Event("Overflow menu opened")

    fun failedToParseReferral(referral: String) =
        Event("Failed to parse referral", mapOf("referral" to referral))

    /**
     * The numeric response code is turned into its decimal string under the reason key, so 3 is
     * stored as "3".
     */
    fun failedToRetrieveInstallReferral(responseCode: Int) =
        Event("Failed to retrieve install referral", mapOf("reason" to responseCode.toString()))

    /**
     * Both report abuse variants share one name, and the source property, card or chat message,
     * tells them apart.
     */
    fun reportAbuseFromCard() =
        Event("Report abuse").apply { properties["source"] = "card" }

    fun reportAbuseFromChat() =
        Event("Report abuse").apply { properties["source"] = "chat message" }

    fun specialKeyEventReceived(eventName: String) =
        Event("Special key event received").apply { properties["event"] = eventName }

    fun specialMouseEventReceived(eventName: String) =
        Event("Special mouse event received").apply { properties["event"] = eventName }

    fun unexpectedProtocolMessage(details: String) =
        Event("Unexpected protocol message").apply { properties["details"] = details }

    /**
     * mediaLibEvent prefixes every name here with [MediaLib], so onConnected yields the name
     * [MediaLib] OnConnected.
     */
    object MediaLibEvents {
        private fun mediaLibEvent(name: String) = Event("[MediaLib] $name")
        fun onClosed() = mediaLibEvent("OnClosed")
        fun onConnected() = mediaLibEvent("OnConnected")
        fun onDataChannelClosed() = mediaLibEvent("OnDataChannelClosed")
        fun onDataChannelConnected() = mediaLibEvent("OnDataChannelConnected")
        fun onDisconnected() = mediaLibEvent("OnDisconnected")
        fun onLocalVideoSendingStarted() = mediaLibEvent("OnLocalVideoSendingStarted")
        fun onLocalVideoSendingStopped() = mediaLibEvent("OnLocalVideoSendingStopped")
        fun onNewStream(label: String) = mediaLibEvent("OnNewStream").apply { properties["label"] = label }
        fun onPeerDisconnected() = mediaLibEvent("OnPeerDisconnected")
        /**
         * Emits the same OnDataChannelClosed name as onDataChannelClosed, and only the added code
         * property, taken from the ErrorCode enum name, and the message property mark this case.
         */
        fun onDataChannelClosedWithError(errorCode: ErrorCode, message: String) =
            mediaLibEvent("OnDataChannelClosed")
                .apply {
                    properties["code"] = errorCode.name
                    properties["message"] = message
                }

        /**
         * lowUX holds the Boolean as the text true or false, and eventType holds the enum constant
         * name.
         */
        fun onUserExperienceChanged(eventType: UserExperienceEventType, isCurrentUXLow: Boolean) =
            mediaLibEvent("OnUserExperienceChanged")
                .apply {
                    properties["eventType"] = eventType.name
                    properties["lowUX"] = isCurrentUXLow.toString()
                }

        /**
         * Shares the OnUserExperienceChanged name with onUserExperienceChanged and adds only
         * trackId, so track-level reports are told apart from overall ones by that key.
         */
        fun onUserExperienceChangedForTrack(
            trackId: String,
            eventType: UserExperienceEventType,
            isCurrentUXLow: Boolean
        ) = mediaLibEvent("OnUserExperienceChanged")
            .apply {
                properties["trackId"] = trackId
                properties["eventType"] = eventType.name
                properties["lowUX"] = isCurrentUXLow.toString()
            }

    }

    /**
     * RemoteControlStarter tracks activationStarted before it activates and tracks the failed or
     * succeeded event from inside the activation callback.
     */
    object RcActivationEvents {
        fun activationFailed(reason: String) =
            Event("RC Activation failed", mapOf("reason" to reason))

        fun activationStarted() = Event("RC Activation started")
        fun activationSucceeded() = Event("RC Activation succeeded")

        object AccessibilityEvents {
            fun accessibilityDialogOpened() = Event("Accessibility dialog opened")
            fun accessibilityAlreadyEnabled() = Event("Accessibility already enabled")
        }
    }

    object UnattendedEvents {
        fun batteryOptimizationDisabled() = Event("Battery optimization disabled")
        fun batteryOptimizationEnabled() = Event("Battery optimization enabled")
        /**
         * As in wtfError, only the throwable's toString is kept, under reason, next to the
         * instruction text.
         */
        fun requirementFailed(instruction: String, throwable: Throwable) =
            Event("Failed to satisfy requirement")
                .apply {
                    properties["instruction"] = instruction
                    properties["reason"] = throwable.toString()
                }

        fun ignoreBatteryOptimizationClicked() = Event("Ignore battery optimization clicked")
        fun unattendedNotSupported() = Event("Unattended not supported")
        fun unattendedAccessRegistered(companyToken: String) =
            Event("Unattended access registered").apply { properties["companyToken"] = companyToken }

        fun registeringUnattendedAccess(companyToken: String) =
            Event("Registering unattended access").apply { properties["companyToken"] = companyToken }

        /**
         * companyToken is nullable here and is written into properties even when null, and the
         * reason is the RegistrationError's toString.
         */
        fun unattendedRegistrationFailed(companyToken: String?, error: UnattendedRegisterViewModel.RegistrationError) =
            Event("Unattended access registration failed")
                .apply {
                    properties["companyToken"] = companyToken
                    properties["reason"] = error.toString()
                }

        fun removeUnattendedAccessDenied() = Event("Remove unattended access denied")
        fun removeUnattendedAccessConfirmed() = Event("Remove unattended access confirmed")
        fun removeUnattendedAccessDialogShown() = Event("Remove unattended access dialog shown")
        fun requirementNotSatisfied(instruction: String) =
            Event("Requirement not satisfied").apply { properties["instruction"] = instruction }

        fun requirementSatisfied(instruction: String) =
            Event("Requirement satisfied").apply { properties["instruction"] = instruction }

        fun satisfyingRequirement(instruction: String) =
            Event("Satisfying requirement").apply { properties["instruction"] = instruction }

        /**
         * Accepts a nullable token, unlike the mass deploy and referrer variants, which require
         * one.
         */
        fun startUnattendedRegistration(companyToken: String?) =
            Event("Start unattended registration").apply { properties["companyToken"] = companyToken }

        fun startUnattendedRegistrationByMassDeploy(companyToken: String) =
            Event("Start unattended registration by mass deploy")
                .apply { properties["companyToken"] = companyToken }

        fun startUnattendedRegistrationByReferrer(companyToken: String) =
            Event("Start unattended registration by referrer")
                .apply { properties["companyToken"] = companyToken }

        fun unattendedConfigScreenShown() = Event("Unattended config screen shown")
        fun removeUnattendedAccessByAgent() = Event("Remove unattended access by agent")
    }
}

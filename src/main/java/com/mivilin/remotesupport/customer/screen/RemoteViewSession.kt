package com.mivilin.remotesupport.customer.screen

import android.util.Base64
import app.media.MediaChannel
import app.schema.dispatch.EndpointMessage
import com.mivilin.mediaclientlibjava.CallQuality
import com.mivilin.mediaclientlibjava.ErrorCode
import com.mivilin.mediaclientlibjava.IMediaSessionListener
import com.mivilin.mediaclientlibjava.MediaClientLib
import com.mivilin.mediaclientlibjava.MediaSession
import com.mivilin.mediaclientlibjava.Network
import com.mivilin.mediaclientlibjava.NetworkListener
import com.mivilin.mediaclientlibjava.UserExperienceEventType
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import analytics.tracking.EventTracker
import java.nio.ByteBuffer
import javax.inject.Provider

/**
 * Wrapper that provides start, stop, etc. functions for a screen sharing media session. Handles message
 * forwarding and status tracking.
 */
class RemoteViewSession(
    private val mediaClientLib: MediaClientLib,
    // Provides a new screen capturer for each capture request.
    private val videoCapturerProvider: Provider<ScreenCapturer>,
    private val tracker: EventTracker
) : MediaChannel {

    /**
     * Callback implemented by a consumer of RVS events.
     */
    private var callback: MediaChannel.MediaListener? = null

    /**
     * Used to allow WebRTC to hook into the Network module.
     */
    private var networkListener: NetworkListener? = null

    /**
     * Used by the media session to pump messages back and forth between the host and client devices.
     */
    private val network = object : Network {

        // The media session sends its outgoing messages through here to the listener set by
        // setListener. They are dropped while none is set.
        override fun sendMediaMessage(message: String?) {
            sendToRemote(message)
        }

        // The session hands over its receive delegate here, and incoming messages reach it through
        // onMediaMessage.
        override fun setNetworkListener(listener: NetworkListener?) {
            storeNetworkListener(listener)
        }
    }

    /**
     * Keep a reference to the screen capturer for this session, so we can call stop on it.
     */
    private var capturer: ScreenCapturer? = null

    /**
     * A wrapper that extends the interaction with a session to capture and provide data
     * from certain events, for the logging mechanism.
     */
    class TrackingSessionListener(
        // We use a logging session listener decorator here to make tracking events and custom logic less convoluted
        // as we can reduce each function to simple statements and forward call to the decorator to maintain
        // default functionality.
        private val tracker: EventTracker,
        private val decoratee: LoggingSessionListener
    ) : IMediaSessionListener {

        /**
         * Each event goes to the decoratee first and is tracked afterwards.
         */
        override fun OnClosed() {
            decoratee.OnClosed()
            tracker.track(AnalyticsEvents.MediaLibEvents.onClosed())
        }

        override fun OnDataChannelClosed() {
            decoratee.OnDataChannelClosed()
            tracker.track(AnalyticsEvents.MediaLibEvents.onDataChannelClosed())
        }

        /**
         * Call quality, audio and volume events are only forwarded, not tracked.
         */
        override fun OnCallQualityChanged(quality: CallQuality?) {
            decoratee.OnCallQualityChanged(quality)
        }

        override fun OnConnected() {
            decoratee.OnConnected()
            tracker.track(AnalyticsEvents.MediaLibEvents.onConnected())
        }

        override fun OnDataChannelConnected() {
            decoratee.OnDataChannelConnected()
            tracker.track(AnalyticsEvents.MediaLibEvents.onDataChannelConnected())
        }

        override fun OnDisconnected() {
            decoratee.OnDisconnected()
            tracker.track(AnalyticsEvents.MediaLibEvents.onDisconnected())
        }

        override fun OnLocalAudioSendingStarted() {
            decoratee.OnLocalAudioSendingStarted()
        }

        override fun OnLocalAudioSendingStopped() {
            decoratee.OnLocalAudioSendingStopped()
        }

        override fun OnLocalVideoSendingStarted() {
            decoratee.OnLocalVideoSendingStarted()
            tracker.track(AnalyticsEvents.MediaLibEvents.onLocalVideoSendingStarted())
        }

        override fun OnLocalVideoSendingStopped() {
            decoratee.OnLocalVideoSendingStopped()
            tracker.track(AnalyticsEvents.MediaLibEvents.onLocalVideoSendingStopped())
        }

        override fun OnNewStream(label: String) {
            decoratee.OnNewStream(label)
            tracker.track(AnalyticsEvents.MediaLibEvents.onNewStream(label))
        }

        /**
         * The peer element is passed to the decoratee but not included in the tracked event.
         */
        override fun OnPeerDisconnected(element: String) {
            decoratee.OnPeerDisconnected(element)
            tracker.track(AnalyticsEvents.MediaLibEvents.onPeerDisconnected())
        }

        override fun OnPlayoutVolumeLevelChanged(percentage: Float) {
            decoratee.OnPlayoutVolumeLevelChanged(percentage)
        }

        override fun OnRecordingVolumeLevelChanged(percentage: Float) {
            decoratee.OnRecordingVolumeLevelChanged(percentage)
        }

        override fun OnSessionError(code: ErrorCode, message: String) {
            decoratee.OnSessionError(code, message)
            tracker.track(AnalyticsEvents.MediaLibEvents.onDataChannelClosedWithError(code, message))
        }

        override fun OnUserExperienceChanged(eventType: UserExperienceEventType, afterCondition: Boolean) {
            decoratee.OnUserExperienceChanged(eventType, afterCondition)
            tracker.track(AnalyticsEvents.MediaLibEvents.onUserExperienceChanged(eventType, afterCondition))
        }

        override fun OnUserExperienceChanged(
            trackId: String,
            eventType: UserExperienceEventType,
            afterCondition: Boolean
        ) {
            decoratee.OnUserExperienceChanged(trackId, eventType, afterCondition)
            tracker.track(
                AnalyticsEvents.MediaLibEvents.onUserExperienceChangedForTrack(trackId, eventType, afterCondition)
            )
        }
    }

    /**
     * Proxy session listener that we can override single events from.
     */
    private val loggingListener = object : LoggingSessionListener() {
        override fun OnLocalVideoSendingStarted() {
            super.OnLocalVideoSendingStarted()
            callback?.let { it.onStart() }
        }

        override fun OnLocalVideoSendingStopped() {
            super.OnLocalVideoSendingStopped()
            callback?.let { it.onEnd() }
        }
    }

    /**
     * Keep the session in a ready state.
     */
    private val session: MediaSession = createSession()

    /**
     * Only one listener is kept. It receives both outgoing media messages and start and end
     * notifications.
     */
    override fun setListener(callback: MediaChannel.MediaListener) {
        this.callback = callback
    }

    /**
     * Starts the screen capture process and hooks the capturer into the media session once capturing has started.
     */
    override fun execute(startRemoteViewCallback: MediaChannel.ResultCallback) {
        // Start capturing. On being able to capture (started), report success.
        // If we are not allowed to capture (denied), report failure.
        val capturer = videoCapturerProvider.get()
        // The result may arrive later, after the user answers the screen capture prompt.
        capturer.start(object : ScreenCapturer.CapturerCallback {
            override fun onDenied() {
                startRemoteViewCallback.onFailure()
            }

            override fun onStarted() {
                // The capturer is attached to the session only once capture has begun. On denial
                // it is never attached.
                session.setVideoCaptureListener(capturer)
                startRemoteViewCallback.onSuccess()
            }
        })
        // The capturer is stored right after start is called, so stop() reaches it even before
        // onStarted or onDenied arrives. Only the latest capturer is kept.
        this.capturer = capturer
    }

    /**
     * Starts the remote view session.
     */
    override fun start() {
        // The session connects before sending starts. reset() passes the same flag pair when
        // stopping.
        session.connect()
        session.startLocalStreamSending(false, true)
    }

    /**
     * Stops the session.
     */
    override fun reset() {
        // Sending stops before disconnecting, the reverse of the order in start().
        session.stopLocalStreamSending(false, true)
        session.disconnect()
    }

    /**
     * Allows the host app to receive a callback when endpoint messages come in.
     */
    override fun setHandler(listener: MediaChannel.ReplyHandler) {
        // Endpoint messages arrive as Base64 text without line breaks and are parsed as a
        // EndpointMessage before reaching the handler. A malformed string makes Base64.decode throw
        // IllegalArgumentException inside the session callback.
        session.setEndpointMessageListener { string, _ ->
            val unwrapped = EndpointMessage.parseRoot(
                ByteBuffer.wrap(
                    Base64.decode(
                        string,
                        Base64.NO_WRAP
                    )
                )
            )
            listener.handleReply(unwrapped)
        }
    }

    /**
     * Allow external functions to report media messages up the chain.
     */
    override fun onMediaMessage(message: String?) {
        // Messages arriving before the session has installed its listener are dropped.
        networkListener?.onMediaMessage(message)
    }

    /**
     * Stops the screen capturer of this session.
     */
    override fun stop() {
        capturer?.stop()
    }


    // region remoteviewsession / Internals
    private fun createSession(): MediaSession {
        // This runs during construction through the session property initializer, so network and
        // loggingListener must stay declared above session or they would still be null here.
        val session = mediaClientLib.createMSMMediaSession(
            network,
            SessionDefaults().createSessionFeatures(),
            SessionDefaults().createAudioOptions(),
            "NextGenRemoteSupport"
        )
        // first() throws NoSuchElementException when no device is named "ScreenshareDevice", which
        // makes constructing RemoteViewSession fail.
        val device = findScreenshareDevice(mediaClientLib)
        // The resolution at index 0 of the device's list is used.
        session.setVideoCaptureDevice(device, device.getResolution(0L))
        // The tracking decorator wraps the logging listener, so every event is logged and selected
        // events are also tracked.
        session.setMediaSessionListener(TrackingSessionListener(tracker, loggingListener))
        return session
    }

    private fun findScreenshareDevice(lib: MediaClientLib) =
        lib.videoCaptureDevices.first { it.deviceName == "ScreenshareDevice" }

    /**
     * Notifies the callback that a media message has been sent out.
     */
    private fun sendToRemote(message: String?) {
        callback?.sendMediaMessage(message)
    }

    /**
     * Allows the media session to inject a delegate that is called when a message is received.
     */
    private fun storeNetworkListener(listener: NetworkListener?) {
        networkListener = listener
    }
    // endregion remoteviewsession / Internals
}

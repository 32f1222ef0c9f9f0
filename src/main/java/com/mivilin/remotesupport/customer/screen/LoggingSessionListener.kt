/*
 * Logs each media session event as one debug line under a single tag, naming the listener method
 * that fired and ignoring its arguments. The class is open and every callback is overridable, so a
 * subclass can take over a single event and call super to keep its log line.
 */
package com.mivilin.remotesupport.customer.screen

import android.util.Log
import com.mivilin.mediaclientlibjava.CallQuality
import com.mivilin.mediaclientlibjava.ErrorCode
import com.mivilin.mediaclientlibjava.IMediaSessionListener
import com.mivilin.mediaclientlibjava.UserExperienceEventType

/**
 * Default logging session listener implementation.
 */
open class LoggingSessionListener : IMediaSessionListener {

    companion object {
        /**
         * Every entry from this listener shares this tag, so filtering logcat by it shows the
         * whole event sequence of a session.
         */
        private const val TAG = "NGRS"
    }

    override fun OnClosed() {
        Log.d(TAG, "MediaSessionListener::OnClosed")
    }

    override fun OnDataChannelClosed() {
        Log.d(TAG, "MediaSessionListener::OnDataChannelClosed")
    }

    /**
     * Only the event name is written; the quality value is not logged, and null is accepted
     * without effect.
     */
    override fun OnCallQualityChanged(quality: CallQuality?) {
        Log.d(TAG, "MediaSessionListener::OnCallQualityChanged")
    }

    override fun OnConnected() {
        Log.d(TAG, "MediaSessionListener::OnConnected")
    }

    override fun OnDataChannelConnected() {
        Log.d(TAG, "MediaSessionListener::OnDataChannelConnected")
    }

    override fun OnDisconnected() {
        Log.d(TAG, "MediaSessionListener::OnDisconnected")
    }

    override fun OnLocalAudioSendingStarted() {
        Log.d(TAG, "MediaSessionListener::OnLocalAudioSendingStarted")
    }

    override fun OnLocalAudioSendingStopped() {
        Log.d(TAG, "MediaSessionListener::OnLocalAudioSendingStopped")
    }

    override fun OnLocalVideoSendingStarted() {
        Log.d(TAG, "MediaSessionListener::OnLocalVideoSendingStarted")
    }

    override fun OnLocalVideoSendingStopped() {
        Log.d(TAG, "MediaSessionListener::OnLocalVideoSendingStopped")
    }

    override fun OnNewStream(tag: String?) {
        Log.d(TAG, "MediaSessionListener::OnNewStream")
    }

    override fun OnPeerDisconnected(element: String?) {
        Log.d(TAG, "MediaSessionListener::OnPeerDisconnected")
    }

    override fun OnPlayoutVolumeLevelChanged(percentage: Float) {
        Log.d(TAG, "MediaSessionListener::OnPlayoutVolumeLevelChanged")
    }

    override fun OnRecordingVolumeLevelChanged(percentage: Float) {
        Log.d(TAG, "MediaSessionListener::OnRecordingVolumeLevelChanged")
    }

    /**
     * Neither the error code nor the description appears in the log, so a null from the library is
     * harmless here.
     */
    override fun OnSessionError(errorCode: ErrorCode?, errorDescription: String?) {
        Log.d(TAG, "MediaSessionListener::OnSessionError")
    }

    override fun OnUserExperienceChanged(event: UserExperienceEventType?, afterCondition: Boolean) {
        Log.d(TAG, "MediaSessionListener::OnUserExperienceChanged")
    }

    /**
     * This track-specific overload writes the same text as the two-argument version, so the log
     * alone cannot tell them apart.
     */
    override fun OnUserExperienceChanged(
        trackId: String?,
        event: UserExperienceEventType?,
        afterCondition: Boolean
    ) {
        Log.d(TAG, "MediaSessionListener::OnUserExperienceChanged")
    }
}

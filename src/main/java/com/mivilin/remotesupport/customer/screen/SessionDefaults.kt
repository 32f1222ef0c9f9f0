package com.mivilin.remotesupport.customer.screen

import com.mivilin.mediaclientlibjava.AudioOptions
import com.mivilin.mediaclientlibjava.SessionFeatures
import com.mivilin.mediaclientlibjava.SessionVideoConstraint

/**
 * Default values for media session elements.
 */
class SessionDefaults {

    /**
     * Create the session features object used for screen sharing.
     */
    fun createSessionFeatures(): SessionFeatures {
        // The arguments are positional, so reordering the booleans changes which features are
        // enabled.
        return SessionFeatures(
            false,
            SessionFeatures.SentVideoStreams.HIGH_QUALITY,
            SessionVideoConstraint(),
            true,
            false,
            true,
            true,
            true
        )
    }

    /**
     * Create audio options.
     */
    fun createAudioOptions(): AudioOptions {
        // Audio options are left at library defaults.
        return AudioOptions()
    }

}

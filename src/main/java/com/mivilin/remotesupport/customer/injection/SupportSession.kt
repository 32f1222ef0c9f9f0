/*
 * Declares how callers join and leave a support session: start with a pin or an unattended key,
 * reset or disconnect, and watch a state stream and the technician's connection details.
 */
package com.mivilin.remotesupport.customer.injection

import app.session3.ConnectionDetails
import io.reactivex.Observable

/**
 * The support session the customer joins with a pin. One instance serves the whole app.
 */
interface SupportSession {

    val supportKey: String?

    fun observeState(): Observable<State>

    fun observeTechnician(): Observable<ConnectionDetails>

    fun startSession(pin: String)

    fun startUnattendedSession(key: String)

    fun resetSession()

    fun disconnect()

    abstract class State {
        object Idle : State()
        object Connecting : State()
        object Connected : State()
        object ConnectionLost : State()
        object Disconnected : State()
        // Only Failed carries data: a SessionError reason, or its UnsupportedVersionError
        // subclass.
        class Failed(val reason: SessionError) : State()
    }

    open class SessionError(cause: Throwable? = null) : Exception(cause)

    class UnsupportedVersionError : SessionError()
}

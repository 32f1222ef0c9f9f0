package com.mivilin.remotesupport.unattended

/**
 * Sends beats at a preset interval.
 */
interface HeartbeatSender {
    /**
     * Stops the beating.
     *
     * @note  Safe to be called regardless of the current state.
     */
    fun stop()

    /**
     * Starts sending heartbeat messages with the given connection.
     */
    fun start(connection: UnattendedConnection)
}

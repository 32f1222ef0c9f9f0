package com.mivilin.remotesupport.unattended

/**
 * Repository interface for unattended access configuration.
 */
interface DeviceConfigRepository {
    /**
     * Returns the current device configuration, if any.
     */
    fun load(): DeviceToken?

    /**
     * Writes the current device configuration.
     */
    fun save(deviceToken: DeviceToken)

    /**
     * Removes every trace of the current configuration.
     */
    fun clear()
}

/*
 * Abstracts unattended device control: asynchronous registration with a company token, removal
 * requests and stopping.
 */
package com.mivilin.remotesupport.unattended

import io.reactivex.Completable

interface UnattendedDeviceManager {
    fun requestRemoval()
    fun stop()
    @Throws(DeviceAlreadyRegisteredException::class)
    fun registerDevice(companyToken: String): Completable

    class DeviceAlreadyRegisteredException : Exception()
}

package com.mivilin.remotesupport.unattended

import io.reactivex.Completable

interface UnattendedDeviceManager {
    fun start()
    fun stop()
    @Throws(DeviceAlreadyRegisteredException::class)
    fun registerDevice(deviceToken: String): Completable

    class DeviceAlreadyRegisteredException : Exception()
}

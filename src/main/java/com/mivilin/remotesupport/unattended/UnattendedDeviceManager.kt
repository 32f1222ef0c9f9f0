package com.mivilin.remotesupport.unattended

import j.a.b

interface UnattendedDeviceManager {
    fun start()
    fun stop()
    @Throws(DeviceAlreadyRegisteredException::class)
    fun registerDevice(deviceToken: String): b

    class DeviceAlreadyRegisteredException : Exception()
}

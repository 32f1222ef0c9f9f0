package com.mivilin.remotesupport.unattended

/**
 * Drives UnattendedService from outside it, through service intents.
 */
interface UnattendedServiceManager {

    fun startKeepAlive()

    fun requestRemoval()
}

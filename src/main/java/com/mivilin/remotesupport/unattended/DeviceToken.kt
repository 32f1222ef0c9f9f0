package com.mivilin.remotesupport.unattended

/**
 * The token the server hands out for this device once its company token is accepted.
 */
data class DeviceToken(val token: String)

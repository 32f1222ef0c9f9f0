/*
 * Declares a start and release pair for keeping the device awake.
 */
package com.mivilin.remotesupport.unattended

interface WakefulDevice {
    fun start()
    fun release()
}

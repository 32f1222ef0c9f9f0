package com.mivilin.remotesupport.unattended

interface HostNameProvider {
    /**
     * The same name is expected on each call until clear is called.
     */
    fun getHostName(): String

    /**
     * Clears all traces of the current host name.
     */
    fun clear()
}

/*
 * Abstracts starting and stopping whatever keeps the session alive.
 */
package com.mivilin.remotesupport.customer.injection

interface SessionKeeper {
    fun start()

    fun stop()
}

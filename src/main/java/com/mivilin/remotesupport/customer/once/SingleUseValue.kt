/*
 * Wraps a value that take returns once; every later call returns null.
 */
package com.mivilin.remotesupport.customer.once

class SingleUseValue<T>(private val value: T) {

    private var consumed = false

    fun take(): T? {
        return if (consumed) null
        else value.also {
            consumed = true
        }
    }

}

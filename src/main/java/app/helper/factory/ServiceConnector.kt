package app.helper.factory

import app.accessibility.spi.EventCallbacks

/**
 * Binds the installed security add-on's service.
 */
interface ServiceConnector {
    fun connect(callback: EventCallbacks.Callback)
}

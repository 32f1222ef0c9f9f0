/*
 * Starts an enablement flow that ends in onComplete or an onMessage text.
 */
package app.accessibility.spi

interface EventCallbacks {
    interface Callback {
        fun onComplete()

        fun onMessage(message: String)
    }

    fun start(callback: Callback)
}

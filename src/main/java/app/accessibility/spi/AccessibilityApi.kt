/*
 * Accessors exposed by the accessibility component; AccessibilityComponent extends this, so Dagger
 * fills each one from AccessibilityModule's providers.
 */
package app.accessibility.spi

import app.remote.addon.capture.VirtualDisplay
import rescue.input.InputListener

interface AccessibilityApi {
    val serviceInfo: RemoteControlServiceInfo
    val callback: EventCallbacks
    val eventInjector: InputListener
    val accessibilityBridge: VirtualDisplay.Registry?
}

/*
 * Exception carrying a message about failing to create a Samsung remote desktop.
 */
package com.mivilin.samsung.screencapture

class SamsungRemoteDesktopCreationException(message: String): Exception(message)

package app.accessibility.spi

/**
 * AccessibilityInfoProvider always reports isEnabled as false.
 */
interface RemoteControlServiceInfo {
    val name: String
    val isEnabled: Boolean

    /** The control method's name as reported to analytics and the technician. */
    fun remoteControlType(): String = name
}

package app.accessibility.spi

/**
 * AccessibilityInfoProvider always reports isEnabled as false.
 */
interface ServiceInfo2 {
    val name: String
    val isEnabled: Boolean
}

package kotlinx.coroutines.e

object c {

    /**
     * Reads the system property [propertyName] as a [Boolean] via [toBoolean],
     * or returns [defaultValue] when no value is found.
     *
     * @param propertyName The name (key) of the Boolean property.
     * @param defaultValue The value returned when the property has no value.
     */
    @JvmStatic
    fun a(
        propertyName: String,
        defaultValue: Boolean
    ): Boolean {
        val booleanValue: String? = b.a(propertyName)
        // Any non-null value other than "true" (case ignored) gives false; only null falls back to
        // defaultValue.
        return booleanValue?.toBoolean() ?: defaultValue
    }
}

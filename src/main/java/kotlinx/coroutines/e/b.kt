package kotlinx.coroutines.e

object b {

    /**
     * Returns the value of the system property [propertyName], or `null` if it is not set
     * or reading it throws [SecurityException].
     */
    @JvmStatic
    fun a(propertyName: String): String? {
        // A SecurityException is turned into null
        try {
            return System.getProperty(propertyName)
        } catch (e: SecurityException) {
            // Callers cannot tell a denied read from a property that is not set.
            return null
        }
    }

    // Queried once when the class is initialized; the result is not kept
    init {
        Runtime.getRuntime().availableProcessors()
    }
}

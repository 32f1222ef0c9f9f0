package analytics.tracking

/**
 * Receives analytics events.
 */
interface EventTracker {
    fun track(event: Event)

    fun setUserId(userId: String?)
}

package analytics.tracking

/**
 * A named analytics event with string properties.
 */
open class Event(val name: String, properties: Map<String, String?> = emptyMap()) {
    val properties: MutableMap<String, String?> = properties.toMutableMap()
}

package app.helper.factory

/**
 * Interface names a rescue-security add-on service answers to, newest first: the descriptor of the
 * SecurityCalls interface, which ServiceConnectorImpl binds to.
 */
object SecurityVersions {
    fun getInterfaceNames(): Iterable<String> = listOf(SecurityCallsProxy.DESCRIPTOR)
}

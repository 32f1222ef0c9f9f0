package com.mivilin.remotesupport.customer.referrer

/**
 * Emitted when the client reports OK but the referrer string is null.
 */
class MissingReferrerException : Exception()

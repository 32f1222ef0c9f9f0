package com.mivilin.remotesupport.customer.referrer

/**
 * Emitted when the client reports code 0 but the referrer string is null.
 */
class MissingReferrerException : Exception()

package com.mivilin.remotesupport.customer.referrer

/**
 * errorCode holds the client response code: -1, 1, 2 or 3.
 */
class UnknownReferrerClientErrorException(val errorCode: Int) : Exception()

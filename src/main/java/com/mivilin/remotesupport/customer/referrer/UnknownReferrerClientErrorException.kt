package com.mivilin.remotesupport.customer.referrer

/**
 * errorCode holds the client response code (any code but 0).
 */
class UnknownReferrerClientErrorException(val errorCode: Int) : Exception()

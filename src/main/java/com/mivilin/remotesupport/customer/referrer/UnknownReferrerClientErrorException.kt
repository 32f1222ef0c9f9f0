package com.mivilin.remotesupport.customer.referrer

/**
 * errorCode holds the client response code (any code but OK).
 */
class UnknownReferrerClientErrorException(val errorCode: Int) : Exception()

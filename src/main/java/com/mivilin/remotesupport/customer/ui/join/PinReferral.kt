package com.mivilin.remotesupport.customer.ui.join

/**
 * An install referral that carries the pin of a support session.
 */
class PinReferral(val supportKey: String) : Referral()

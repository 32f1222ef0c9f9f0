/*
 * Open marker type with no members, so other classes can extend it.
 */
package com.mivilin.remotesupport.customer.ui.join

open class Referral

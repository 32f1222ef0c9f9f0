package com.mivilin.remotesupport.customer.referrer

import j.a.o_2

/**
 * Provides the install referrer string.
 */
interface ReferrerProvider {


	/**
	 * InstallReferrerProvider delivers either the referrer string or one of the referrer
	 * exceptions here.
	 */
	fun getReferrer(): o_2<String>

	interface Factory {
		fun create(): ReferrerProvider
	}
}

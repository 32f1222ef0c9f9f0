package com.mivilin.remotesupport.customer.referrer

import io.reactivex.Single

/**
 * Provides the install referrer string.
 */
interface ReferrerProvider {


	/**
	 * InstallReferrerProvider delivers either the referrer string or one of the referrer
	 * exceptions here.
	 */
	fun getReferrer(): Single<String>

	interface Factory {
		fun create(): ReferrerProvider
	}
}

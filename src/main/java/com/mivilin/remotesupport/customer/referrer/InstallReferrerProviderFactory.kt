package com.mivilin.remotesupport.customer.referrer

import android.content.Context

/**
 * Each create() gives a new InstallReferrerProvider with its own Play referrer client.
 */
class InstallReferrerProviderFactory(private val context: Context) : ReferrerProvider.Factory {
	override fun create(): ReferrerProvider = InstallReferrerProvider(context)
}

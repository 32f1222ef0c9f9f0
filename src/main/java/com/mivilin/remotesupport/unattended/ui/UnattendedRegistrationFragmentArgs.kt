/*
 * Reads the registration screen's optional companyToken argument from a navigation Bundle into a
 * data class.
 */
package com.mivilin.remotesupport.unattended.ui

import android.os.Bundle

data class UnattendedRegistrationFragmentArgs(
    val companyToken: String? = null
) {
    @Suppress("CanBeVal", "LocalVariableName", "USELESS_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnattendedRegistrationFragmentArgs {
            bundle.classLoader = UnattendedRegistrationFragmentArgs::class.java.classLoader
            var __companyToken : String? = null
            // A missing key leaves the token null, matching the constructor default, so callers
            // get null rather than an error.
            if (bundle.containsKey("companyToken")) {
                __companyToken = bundle.getString("companyToken")
            }
            return UnattendedRegistrationFragmentArgs(__companyToken)
        }
    }
}

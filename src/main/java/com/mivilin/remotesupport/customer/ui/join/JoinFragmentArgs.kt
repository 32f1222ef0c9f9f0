/*
 * Holds the join screen's navigation arguments, an optional support key and whether it came with a
 * first-time referral. fromBundle reads them with null and false as defaults for absent keys, and
 * equality and hashing use both fields.
 */
package com.mivilin.remotesupport.customer.ui.join

import android.os.Bundle

class JoinFragmentArgs(

	val supportkey: String? = null,
	val isFirstTimeWithReferral: Boolean = false

) {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): JoinFragmentArgs {

			bundle.classLoader = JoinFragmentArgs::class.java.classLoader

			return JoinFragmentArgs(
					supportkey = if (bundle.containsKey("supportkey")) bundle.getString("supportkey") else null,
					isFirstTimeWithReferral = if (bundle.containsKey("isFirstTimeWithReferral"))
						bundle.getBoolean("isFirstTimeWithReferral")
					else
						false
			)

		}

	}

	override fun equals(other: Any?): Boolean {

		if (this === other) return true
		if (other !is JoinFragmentArgs) return false

		if (supportkey != other.supportkey) return false
		if (isFirstTimeWithReferral != other.isFirstTimeWithReferral) return false

		return true

	}

	override fun hashCode(): Int {

		// A null supportkey hashes as 0 through Kotlin's nullable hashCode, so e.g. (null, true)
		// gives 1.
		var result = supportkey.hashCode()
		result = result * 31 + if (isFirstTimeWithReferral) 1 else 0

		return result

	}

	override fun toString(): String {

		return when {
			supportkey != null -> "JoinFragmentArgs(supportkey=$supportkey, isFirstTimeWithReferral=$isFirstTimeWithReferral)"
			else -> "JoinFragmentArgs(supportkey=$supportkey, isFirstTimeWithReferral=$isFirstTimeWithReferral)"
		}

	}

}

/*
 * Turns an install referrer query string into a Referral. The utm_content parameter is URL-decoded
 * and read as a JSON object: a "pin" key gives a PinReferral, and failing that a "companyToken"
 * key gives a CompanyTokenReferral. Any exception thrown on the way, such as on malformed JSON or
 * when neither key is present, leaves as a ParseReferrerException.
 */
package com.mivilin.remotesupport.customer.referrer

import com.mivilin.remotesupport.customer.ui.join.CompanyTokenReferral
import com.mivilin.remotesupport.customer.ui.join.Referral
import com.mivilin.remotesupport.customer.ui.join.PinReferral
import java.net.URLDecoder
import org.json.JSONObject

class InstallReferrerParser {

	fun parse(referrerStr: String): Referral =
		try {
			val params = parseParams(referrerStr)
			val content = params["utm_content"]
			val contentJson = JSONObject(content)

			if (contentJson.has("pin")) {
				val pin = contentJson.getString("pin")
				PinReferral(pin)
			} else if (contentJson.has("companyToken")) {
				val companyToken = contentJson.getString("companyToken")
				CompanyTokenReferral(companyToken)
			} else {
				throw ParseReferrerException(
					referrerStr,
					IllegalArgumentException("No data can be parsed from referral.")
				)
			}
		} catch (t: Throwable) {
			throw ParseReferrerException(referrerStr, t)
		}

	/**
	 * Pairs without exactly one '=' are dropped, only values are URL-decoded, and a repeated key
	 * keeps its last value, e.g. "a=1&a=2&b" gives {a=2}.
	 */
	fun parseParams(referrerStr: String): Map<String, String> {
		return referrerStr
			.split('&')
			.map { it.split("=") }
			.filter { it.size == 2 }
			.map {
				val key = it[0]
				val value = URLDecoder.decode(it[1], "UTF-8")
				key to value
			}.toMap()
	}

	class ParseReferrerException(referrerStr: String, private val throwable: Throwable) : Exception() {

		override fun toString(): String {
			return throwable.toString()
		}
	}
}

package com.mivilin.remotesupport.customer.referrer

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class InstallReferrerProvider(private val context: Context) :
	ReferrerProvider {

	/**
	 * This one client is shared by every getReferrer call and every subscription made from it.
	 */
	private var referrerClient: h.b.a.a.a = h.b.a.a.a.c(context).a()

	override fun getReferrer(): Single<String> =
		Single.create(InstallReferrerProvider.ReferralClientOnSubscribe(referrerClient))
			.doFinally {
				try {
					referrerClient.a()
				} catch (ignored: IllegalArgumentException) {
					// a failed disconnect is ignored
				}
			}

	class ReferralClientOnSubscribe(private val referrerClient: h.b.a.a.a) :
		SingleOnSubscribe<String> {
		override fun subscribe(emitter: SingleEmitter<String>) {
			referrerClient.d(object : h.b.a.a.c {
				// Logged, and ends as the client's SERVICE_DISCONNECTED (-1) error.
				override fun b() {
					FirebaseCrashlytics.getInstance()
						.log("ReferralClientOnSubscribe::onInstallReferrerServiceDisconnected")
					emitUnknownError(-1)
				}

				override fun a(i: Int) {
					// 0 means the referrer can be read, every other code is a client error
					when (i) {
						0 ->
							emitReferrer(referrerClient.b().a())
						else ->
							emitUnknownError(i)
					}
				}

				fun emitUnknownError(i: Int) {
					emitter.onError(UnknownReferrerClientErrorException(i))
				}

				fun emitReferrer(s: String?) {
					if (s == null) emitter.onError(MissingReferrerException())
					else emitter.onSuccess(s)
				}
			})
		}
	}
}

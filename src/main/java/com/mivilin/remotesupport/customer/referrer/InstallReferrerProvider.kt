/*
 * Reads the install referrer through the Play Install Referrer client as an RxJava Single.
 * Subscribing opens a connection, and its listener turns the setup result into either success with
 * the referrer string or an error. An UnknownReferrerClientErrorException carries a non-OK or
 * disconnect code, and a MissingReferrerException stands for a null referrer. The connection is
 * ended once the Single terminates or is disposed, and an IllegalArgumentException from that is
 * swallowed.
 */
package com.mivilin.remotesupport.customer.referrer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class InstallReferrerProvider(private val context: Context) :
	ReferrerProvider {

	/**
	 * The provider holds a single client, and every subscription connects it again and ends it in
	 * doFinally.
	 */
	private var referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

	override fun getReferrer(): Single<String> =
		Single.create(InstallReferrerProvider.ReferralClientOnSubscribe(referrerClient))
			.doFinally {
				try {
					referrerClient.endConnection()
				} catch (ignored: IllegalArgumentException) {
					// a failed disconnect is ignored
				}
			}

	class ReferralClientOnSubscribe(private val referrerClient: InstallReferrerClient) :
		SingleOnSubscribe<String> {
		override fun subscribe(emitter: SingleEmitter<String>) {
			referrerClient.startConnection(object : InstallReferrerStateListener {
				// Logged, and ends as the client's SERVICE_DISCONNECTED error.
				override fun onInstallReferrerServiceDisconnected() {
					FirebaseCrashlytics.getInstance()
						.log("ReferralClientOnSubscribe::onInstallReferrerServiceDisconnected")
					emitUnknownError(InstallReferrerResponse.SERVICE_DISCONNECTED)
				}

				override fun onInstallReferrerSetupFinished(responseCode: Int) {
					// OK means the referrer can be read, every other code is a client error
					when (responseCode) {
						InstallReferrerResponse.OK ->
							emitReferrer(referrerClient.installReferrer.installReferrer)
						else ->
							emitUnknownError(responseCode)
					}
				}

				fun emitUnknownError(responseCode: Int) {
					emitter.onError(UnknownReferrerClientErrorException(responseCode))
				}

				fun emitReferrer(referrer: String?) {
					// A null referrer under an OK response still fails the Single rather than
					// succeeding with an empty string.
					if (referrer == null) emitter.onError(MissingReferrerException())
					else emitter.onSuccess(referrer)
				}
			})
		}
	}
}

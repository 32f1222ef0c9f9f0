package com.mivilin.remotesupport.unattended

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

/**
 * Registers the device with a company token, then hands over to UnattendedService, which connects
 * with the saved device token.
 */
class DeviceRegistrationManager constructor(
        private val unattendedServiceManager: UnattendedServiceManager,
        private val deviceConfigRepository: DeviceConfigRepository,
        private val unattendedDeviceConnectionFactory: UnattendedDeviceConnectionFactory,
        private val hostNameProvider: HostNameProvider
) : UnattendedDeviceManager {

    private lateinit var connection: UnattendedConnection

    private val disposables = CompositeDisposable()

    private fun buildDeviceUpdateMessage(): String =
            Gson().toJson(
                    Protocol.DeviceUpdate(
                            HostName = hostNameProvider.getHostName()
                    )
            )

    /**
     * Returns true only for the acceptance message, so any other message leaves the registration
     * pending.
     */
    private fun handleCompanyTokenAccepted(message: String): Boolean {
        val accepted = Gson().fromJson(
                message, Protocol.CompanyTokenAccepted::class.java)
        if (accepted.Type == "CompanyTokenAccepted") {
            // Saved before startKeepAlive, so the service finds a token at startup instead of
            // stopping itself.
            deviceConfigRepository.save(DeviceToken(accepted.DeviceToken))

            connection.send(buildDeviceUpdateMessage())
            connection.close()

            unattendedServiceManager.startKeepAlive()
            return true
        }

        return false
    }

    override fun requestRemoval() {
        unattendedServiceManager.requestRemoval()
    }

    @Throws(UnattendedDeviceManager.DeviceAlreadyRegisteredException::class)
    override fun registerDevice(companyToken: String): Completable {
        // An existing token means already registered. This throws at call time, not through the
        // Completable.
        deviceConfigRepository.load()?.let {
            throw UnattendedDeviceManager.DeviceAlreadyRegisteredException()
        }

        // The connection is created only when the Completable is subscribed, and stop() needs it
        // to exist.
        return Completable.create { emitter ->
            connection = unattendedDeviceConnectionFactory.create(companyToken)

            disposables.add(connection
                    .messagesSubject
                    .subscribe {
                        if (handleCompanyTokenAccepted(it)) {
                            emitter.onComplete()
                        }
                    })

            connection.subscribe()
        }
    }

    override fun stop() {
        connection.close()
    }

}

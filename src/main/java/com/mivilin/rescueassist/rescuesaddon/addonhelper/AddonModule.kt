package com.mivilin.rescueassist.rescuesaddon.addonhelper

import io.reactivex.Single

/**
 * Binds concrete classes to their interfaces; each as* method returns its argument unchanged under
 * the wider type.
 */
class AddonModule {

    /**
     * The list is built in memory by StaticRescueAddonApi, so no HTTP request is made.
     */
    fun createAddonApi(): SupportedRescueAddonApi {
        return StaticRescueAddonApi()
    }

    fun asLocator(locator: SignatureMatchingAddonLocator): AddonLocator {
        return locator
    }

    fun asInstaller(installer: GooglePlayAddonInstaller): AddonInstaller {
        return installer
    }

    fun asCompositeLocator(addonLocator: CompositeAddonLocator): AddonLocator {
        return addonLocator
    }

    fun asInstalledLocator(locator: InstalledAddonLocator): AddonLocator {
        return locator
    }

    fun asSystemKeyRetriever(systemKeyRetrieverBySystemUid: PlatformKeyRetriever): SystemKeyRetriever {
        return systemKeyRetrieverBySystemUid
    }

    /**
     * Two fixed entries, each pairing a package name with a signature hash that
     * SignatureMatchingAddonLocator checks against the device key.
     */
    internal class StaticRescueAddonApi : SupportedRescueAddonApi {
        override fun getAvailableAddons(): Single<List<AddonInfo>> {
            val l_SG_AddonCertificateHash = "bad29dca"
            val l_SG_AddonPackageName = "com.mivilin.lg.rescuesecurity.signed"

            val huawei_AddonCertificateHash = "aff4e528"
            val huawei_AddonPackageName = "com.mivilin.huawei.rescuesecurity.signed"

            val lg = AddonInfo(l_SG_AddonPackageName, l_SG_AddonCertificateHash)
            val huawei = AddonInfo(huawei_AddonPackageName, huawei_AddonCertificateHash)

            return Single.fromCallable { listOf(lg, huawei) }
        }
    }

}

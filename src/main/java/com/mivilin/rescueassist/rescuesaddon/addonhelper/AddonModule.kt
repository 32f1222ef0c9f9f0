/*
 * Maps concrete addon helpers onto their interfaces and supplies a built-in addon list. Each as…
 * method returns its argument unchanged and only narrows its type. createAddonApi returns a fixed
 * in-memory list rather than one fetched over the network.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper

import io.reactivex.Single

class AddonModule {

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
     * Serves two hardcoded entries, each with a package name and a hex signature fragment. Their
     * order matters because SignatureMatchingAddonLocator returns the first entry that matches.
     */
    internal class StaticRescueAddonApi : SupportedRescueAddonApi {
        override fun getAvailableAddons(): Single<List<AddonInfo>> {
            val lgAddonCertificateHash = "bad29dca"
            val lgAddonPackageName = "com.mivilin.lg.rescuesecurity.signed"

            val huaweiAddonCertificateHash = "aff4e528"
            val huaweiAddonPackageName = "com.mivilin.huawei.rescuesecurity.signed"

            val lg = AddonInfo(lgAddonPackageName, lgAddonCertificateHash)
            val huawei = AddonInfo(huaweiAddonPackageName, huaweiAddonCertificateHash)

            return Single.fromCallable { listOf(lg, huawei) }
        }
    }

}

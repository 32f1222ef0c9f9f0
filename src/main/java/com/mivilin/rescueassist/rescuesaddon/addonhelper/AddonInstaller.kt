package com.mivilin.rescueassist.rescuesaddon.addonhelper

import io.reactivex.Single

/**
 * GooglePlayAddonInstaller's install() emits true straight away when isInstalled already holds.
 */
interface AddonInstaller {
    /**
     * Asynchronously installs a rescue addon.
     *
     * @param addonPackageName the package name of the addon.
     * @return a Single event that fires failure or success.
     */
    fun install(addonPackageName: String): Single<Boolean>

    /**
     * Checks to see if the specified addon is installed.
     *
     * @param addonPackageName the package name of the addon.
     * @return `true` if installed, `false` otherwise.
     */
    fun isInstalled(addonPackageName: String): Boolean
}

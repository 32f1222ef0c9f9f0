package com.mivilin.rescueassist.rescuesaddon.addonhelper

/**
 * Callers should expect locate() to block; SignatureMatchingAddonLocator waits on blockingGet.
 */
interface AddonLocator {
    /**
     * Finds an addon suitable for supporting this remote control session.
     *
     * @return the addon info, or `null` if no addon can be found.
     */
    fun locate(): AddonInfo?
}

/*
 * Finds an addon by asking the first locator, and consults the second only when the first returns
 * null, so an addon already installed is preferred.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper

class CompositeAddonLocator(
        private val installedAddonLocator: AddonLocator,
        private val googlePlayAddonLocator: AddonLocator
) : AddonLocator {

    override fun locate(): AddonInfo? {
        val installedAddon = installedAddonLocator.locate()
        return if (installedAddon != null) {
            installedAddon
        } else {
            googlePlayAddonLocator.locate()
        }
    }
}

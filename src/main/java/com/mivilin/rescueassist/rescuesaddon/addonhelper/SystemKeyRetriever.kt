/*
 * Supplies the device's system key, or null when none is found.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper

interface SystemKeyRetriever {
    val key: String?
}

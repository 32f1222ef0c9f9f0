/*
 * Provides a device platform key: the hex hash code of the first signature of the first system-uid
 * package that has one. The getter reads a SharedPreferences cache first and scans PackageManager
 * only on a miss. It stores any non-null result, so a failed lookup is retried on every read.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Process
import app.log.Logger.LoggerFactory

class PlatformKeyRetriever(private val packageManager: PackageManager,
                           private val sharedPreferences: SharedPreferences
) : SystemKeyRetriever {
    private var logger = LoggerFactory.getInstance().create("SystemKeyRetriever")

    override val key: String?
        get() {
            var result = readStoredKey()
            if (result == null) {
                result = findPlatformKey()
                if (result != null) {
                    storeKey(result)
                }
            }

            return result
        }

    private fun findPlatformKey(): String? {
        var result: String? = null
        // getPackagesForUid can return null, which yields a null key.
        val packagesForUid = packageManager.getPackagesForUid(Process.SYSTEM_UID)
        if (packagesForUid != null) {
            for (packageName in packagesForUid) {
                result = signatureHash(packageName)
                if (result != null) {
                    break
                }
            }
        }

        return result
    }

    @SuppressLint("PackageManagerGetSignatures")
    private fun signatureHash(packageName: String): String? {
        var result: String? = null
        try {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            if (info.signatures != null && info.signatures.size > 0) {
                // Only the first signature counts. toHexString does not pad, so hash 0x1a2b gives
                // 1a2b, while a negative hash gives eight digits.
                result = Integer.toHexString(info.signatures[0].hashCode())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            logger.error("Failed to determine device platform key")
        }

        return result
    }

    private fun readStoredKey(): String? {
        return sharedPreferences.getString(
                PREFKEY_DEVICE_PLATFORM_KEY,
                null)
    }

    private fun storeKey(systemKey: String) {
        val editor = sharedPreferences.edit()
        editor.putString(PREFKEY_DEVICE_PLATFORM_KEY, systemKey)
        // apply writes to disk in the background, but the value can be read from these preferences
        // at once.
        editor.apply()
    }

    companion object {
        private const val PREFKEY_DEVICE_PLATFORM_KEY = "device_platform_key"
    }
}

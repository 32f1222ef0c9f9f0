package app.helper

import android.content.pm.PackageManager
import app.accessibility.spi.RemoteControlServiceInfo
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInfo

/**
 * The security add-on as remote-control service: named by its package, enabled once installed.
 */
class AddonMissingCheck(private val addonInfo: AddonInfo, private val packageManager: PackageManager) : RemoteControlServiceInfo {
    override val name: String
        get() = addonInfo.packageName

    override val isEnabled: Boolean
        get() = try {
            packageManager.getPackageInfo(addonInfo.packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}

/*
 * Installs the add-on package named by addonInfo through the installer, and opens
 * UnattendedActivity once the install Single succeeds. isInstalled asks the installer about the
 * same package name.
 */
package com.mivilin.remotesupport.unattended.addoninstall

import android.content.Context
import android.content.Intent
import com.mivilin.remotesupport.unattended.UnattendedActivity
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInfo
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller
import io.reactivex.Single

class AddonInstallFlow(
    private val addonInfo: AddonInfo,
    private val installer: AddonInstaller,
    private val context: Context
) {

    private fun createUnattendedIntent(context: Context): Intent {
        val unattendedIntent = Intent(context.applicationContext, UnattendedActivity::class.java)
        // Starting an activity from a context that is not an activity throws without NEW_TASK.
        unattendedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return unattendedIntent
    }

    private fun openUnattended() {
        val intent = createUnattendedIntent(context)
        context.startActivity(intent)
    }

    fun install(): Single<Boolean> {
        // The activity opens on any success value, including false. An error skips it.
        return installer.install(addonInfo.packageName).doOnSuccess {
            openUnattended()
        }
    }

    fun isInstalled(): Boolean {
        return installer.isInstalled(addonInfo.packageName)
    }
}

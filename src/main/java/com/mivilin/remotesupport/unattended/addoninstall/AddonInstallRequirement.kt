/*
 * Presents the add-on install as one UnattendedAccessRequirement. Its four texts come from string
 * resources, and both the install call and the installed check delegate to AddonInstallFlow.
 */
package com.mivilin.remotesupport.unattended.addoninstall

import android.content.Context
import com.mivilin.rescueassist.R
import io.reactivex.Single

class AddonInstallRequirement(
    private val installer: AddonInstallFlow, private val context: Context
) : UnattendedAccessRequirement {

    override fun getTitle(): String {
        return context.getString(R.string.rescueaddoninstallrequirement_description)
    }

    /**
     * Subscribing runs the install itself, and its success also opens the unattended screen.
     */
    override fun getInstallState(): Single<Boolean> {
        return installer.install()
    }

    override fun isInstalled(): Boolean {
        return installer.isInstalled()
    }

    override fun getInstruction(): String {
        return context.getString(R.string.rescueaddoninstallrequirement_instruction)
    }


    override fun getLoadingText(): String {
        return context.getString(R.string.rescueaddoninstallrequirement_loadingText)
    }

    override fun getActionText(): String {
        return context.getString(R.string.rescueaddoninstallrequirement_actiontext)
    }
}

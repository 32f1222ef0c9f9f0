package com.mivilin.remotesupport.unattended

import android.app.Application
import android.content.Context
import app.accessibility.spi.EventCallbacks
import app.addon.samsung.SamsungComponent
import app.addon.samsung.SamsungKnoxSupport
import com.mivilin.remotesupport.customer.Config
import com.mivilin.remotesupport.unattended.addoninstall.AddonInstallFlow
import com.mivilin.remotesupport.unattended.addoninstall.AddonInstallRequirement
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessRequirement
import com.mivilin.rescueassist.R
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator
import com.mivilin.rescueassist.samsungaddon.knoxhelper.KnoxLicenseActivator
import io.reactivex.Single
import io.reactivex.SingleEmitter
import analytics.tracking.EventTracker

/**
 * Picks the requirement a device must meet for unattended access: Knox activation where supported,
 * otherwise a signed add-on.
 */
class UnattendedRequirementFactory {
    fun createKnoxRequirement(config: Config,
                              tracker: EventTracker,
                              application: Application,
                              context: Context): KnoxSdkInstallRequirement? =
        if (SamsungKnoxSupport.isKnoxAvailable(context)) {
            KnoxSdkInstallRequirement(
                SamsungComponent.builder()
                    .setApplication(application)
                    .setTracker(tracker)
                    .setTargetSite(config.targetSite)
                    .build()
                    .helper,
                context)
        } else null

    fun createAddonRequirement(addonLocator: AddonLocator,
                               context: Context,
                               googlePlayInstaller: AddonInstaller): AddonInstallRequirement? =
        addonLocator.locate().run {
            when {
                this != null && (packageName == "com.mivilin.lg.rescuesecurity.signed"
                        || packageName == "com.lmi.platformkey.rescuesecurity.signed") -> {
                    AddonInstallRequirement(AddonInstallFlow(this, googlePlayInstaller, context), context)
                }
                else -> null
            }
        }

    /**
     * Knox takes precedence when both exist. Null means no requirement can be offered.
     */
    fun chooseRequirement(knoxRequirement: KnoxSdkInstallRequirement?,
                          addonRequirement: AddonInstallRequirement?): UnattendedAccessRequirement? =
        knoxRequirement ?: addonRequirement ?: null

    class KnoxSdkInstallRequirement(private val knoxSdkActivator: KnoxLicenseActivator,
                                    private val context: Context)
        : UnattendedAccessRequirement {
        /**
         * Failure is reported as false rather than as an error, and the reason is dropped. A
         * Single keeps only its first result.
         */
        override fun getInstallState(): Single<Boolean> {
            return Single.create { emitter: SingleEmitter<Boolean> ->
                knoxSdkActivator.start(object : EventCallbacks.Callback {
                    override fun onMessage(reason: String) {
                        emitter.onSuccess(false)
                    }

                    override fun onComplete() {
                        emitter.onSuccess(true)
                    }
                })
            }
        }

        /**
         * Counts as installed once the remote-control permission is held.
         */
        override fun isInstalled() = knoxSdkActivator.hasRemoteControlPermission()

        override fun getTitle() =
            context.getString(R.string.samsungaddoninstallrequirement_description)

        override fun getInstruction() =
            context.getString(R.string.samsungaddoninstallrequirement_instruction)

        override fun getActionText() =
            context.getString(R.string.samsungaddoninstallrequirement_actiontext)

        override fun getLoadingText() =
            context.getString(R.string.samsungaddoninstallrequirement_loadingText)
    }
}

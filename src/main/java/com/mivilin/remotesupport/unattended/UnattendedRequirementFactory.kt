package com.mivilin.remotesupport.unattended

import android.app.Application
import android.content.Context
import app.addon.core.Initializer
import app.addon.samsung.DaggerSamsungComponent
import app.addon.samsung.SamsungComponent
import com.mivilin.remotesupport.customer.Config
import com.mivilin.remotesupport.unattended.addoninstall.AddonInstallController
import com.mivilin.remotesupport.unattended.addoninstall.AddonInstallRequirement
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessRequirement
import com.mivilin.rescueassist.R
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator
import com.mivilin.rescueassist.samsungaddon.knoxhelper.KnoxLicenseActivator
import io.reactivex.Single
import io.reactivex.SingleEmitter
import sdk.tracking.EventTracker

/**
 * Picks the requirement a device must meet for unattended access: Knox activation where supported,
 * otherwise a signed add-on.
 */
class UnattendedRequirementFactory {
    fun createKnoxRequirement(config: Config,
                              tracker: EventTracker,
                              application: Application,
                              context: Context): KnoxSdkInstallRequirement? =
        if (SamsungComponent.isKnoxSupported(context)) {
            KnoxSdkInstallRequirement(
                DaggerSamsungComponent.builder()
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
                    AddonInstallRequirement(AddonInstallController(this, googlePlayInstaller, context), context)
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
        override fun initialize(): Single<Boolean> {
            return Single.create { emitter: SingleEmitter<Boolean> ->
                knoxSdkActivator.initialize(object : Initializer.InitCallback {
                    override fun initFailed(reason: String) {
                        emitter.onSuccess(false)
                    }

                    override fun initialized() {
                        emitter.onSuccess(true)
                    }
                })
            }
        }

        /**
         * Counts as installed once the remote-control permission is held.
         */
        override fun isInstalled() = knoxSdkActivator.hasRemoteControlPermission()

        override fun getDescription() =
            context.getString(R.string.samsungaddoninstallrequirement_description)

        override fun getInstruction() =
            context.getString(R.string.samsungaddoninstallrequirement_instruction)

        override fun getActionText() =
            context.getString(R.string.samsungaddoninstallrequirement_actiontext)

        override fun getLoadingText() =
            context.getString(R.string.samsungaddoninstallrequirement_loadingText)
    }
}

/*
 * Decides whether Samsung Knox screen capture can be used on this device. createStatus first
 * builds a KnoxInfo from the manufacturer, the Android version, and either the Knox API level or a
 * system feature. Only when that info is supported does it try to load a native screen capture
 * library, and KnoxStatus.isUsable requires both. The companion keeps no state, so each
 * isKnoxAvailable call repeats detection and loading.
 */
package app.addon.samsung

import android.app.Application
import android.content.Context
import android.os.Build
import analytics.tracking.EventTracker
import app.accessibility.spi.AccessibilityApi
import com.mivilin.rescueassist.samsungaddon.knoxhelper.KnoxLicenseActivator
import com.samsung.android.knox.EnterpriseDeviceManager
import java.util.Locale

interface SamsungKnoxSupport : AccessibilityApi {

    val helper: KnoxLicenseActivator

    /**
     * Extends Error rather than Exception. loadScreenCaptureLibrary still turns it into a Failed
     * result because its inner catch takes any Throwable.
     */
    class UnsupportedAbiException(reason: String) : Error(reason)

    companion object KnoxChecker {

        fun createStatus(context: Context): KnoxStatus {
            val knoxInfo = detectKnoxInfo(context)
            return if (knoxInfo.isSupported) {
                KnoxStatus(
                        knoxInfo = knoxInfo,
                        library = loadScreenCaptureLibrary()
                )
            } else {
                KnoxStatus(knoxInfo = knoxInfo)
            }
        }

        private fun detectKnoxInfo(context: Context): KnoxInfo {
            // The manufacturer is lowercased before matching, so any casing of samsung matches.
            // Other makers get an unsupported KnoxInfo without touching any Knox class.
            val manufacturer = Build.MANUFACTURER.toLowerCase(Locale.getDefault())
            return when {
                manufacturer.contains("samsung") -> {
                    when {
                        // Above P, the Knox API level decides support. On P and older, support
                        // comes from hasLegacyFeature, which is true when the lite feature is
                        // absent. So API 28 takes this legacy check yet loads the api28 library
                        // below.
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                            KnoxInfo(
                                    samsungDevice = true,
                                    apiLevel = getApiLevel(context)
                            )
                        }
                        else -> {
                            KnoxInfo(
                                    samsungDevice = true,
                                    hasLegacyFeature = context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite").not()
                            )
                        }
                    }
                }
                else -> KnoxInfo(
                        samsungDevice = false
                )
            }
        }

        fun isKnoxAvailable(context: Context): Boolean {
            return createStatus(context = context).isUsable
        }

        fun getApiLevel(context: Context): Int {
            // Returns 0 when EnterpriseDeviceManager can't be linked or lacks getAPILevel. A 0
            // makes isSupported false unless the legacy feature applies.
            val manager = createManager(context) ?: return 0

            return try {
                EnterpriseDeviceManager.getAPILevel()
            } catch (e: NoSuchMethodError) {
                0
            }
        }

        private fun createManager(context: Context): EnterpriseDeviceManager? {
            return try {
                EnterpriseDeviceManager.getInstance(context)
            } catch (e: LinkageError) {
                null
            }
        }

        fun loadScreenCaptureLibrary(): LibraryLoadResult {
            // On P and later, a library that will not load is reported as Failed.
            return if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
                try {
                    System.loadLibrary("logmeinsamsungscreencapture_api28")
                    LibraryLoadResult.Succeeded("logmeinsamsungscreencapture_api28")
                } catch (e: UnsatisfiedLinkError) {
                    LibraryLoadResult.Failed(e)
                }
            } else {
                // Before P, the regular library is tried first. If it fails to link, the legacy
                // library is tried only when the device reports no 64-bit ABI. Any error there,
                // including UnsupportedAbiException, becomes Failed.
                try {
                    System.loadLibrary("logmeinsamsungscreencapture")
                    LibraryLoadResult.Succeeded("logmeinsamsungscreencapture")
                } catch (e: UnsatisfiedLinkError) {
                    try {
                        checkAbi()

                        System.loadLibrary("logmeinsamsungscreencapture_legacy")
                        LibraryLoadResult.Succeeded("logmeinsamsungscreencapture_legacy")
                    } catch (e: Throwable) {
                        LibraryLoadResult.Failed(e)
                    }
                }
            }
        }

        private fun checkAbi() {
            if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) {
                throw UnsupportedAbiException("Samsung legacy is not supported on 64 bit ABI")
            }
        }

        class KnoxStatus(
                val knoxInfo: KnoxInfo,
                val library: LibraryLoadResult? = null
        ) {
            /**
             * False when loading failed, or when library is null, which is what createStatus
             * leaves for unsupported devices.
             */
            val isUsable: Boolean
                get() = knoxInfo.isSupported && library?.isSuccess == true
        }

        /**
         * For example, a Samsung device with apiLevel 19 is supported, while apiLevel 0 without
         * the legacy feature is not. A non-Samsung device is never supported.
         */
        class KnoxInfo(
                private val samsungDevice: Boolean,
                val apiLevel: Int = 0,
                private val hasLegacyFeature: Boolean = false
        ) {
            // a Samsung device with either the legacy feature or Knox API level 19 or newer
            val isSupported: Boolean
                get() = samsungDevice && (hasLegacyFeature || apiLevel >= 19)
        }

        /**
         * Succeeded keeps the loaded library name and Failed keeps the error. isSuccess only reads
         * the flag that each subclass passes up.
         */
        sealed class LibraryLoadResult(private val succeeded: Boolean) {
            val isSuccess: Boolean
                get() = succeeded

            data class Succeeded(val name: String) : LibraryLoadResult(succeeded = true)
            data class Failed(val e: Throwable) : LibraryLoadResult(succeeded = false)
        }
    }

    interface Builder {
        fun build(): SamsungKnoxSupport

        fun setApplication(application: Application): Builder

        fun setTracker(tracker: EventTracker): Builder

        fun setTargetSite(targetSite: String): Builder
    }

}

/*
 * Provides the Samsung variant of the addon services. A screenshot provider is probed by starting
 * and stopping a capture. If that fails, the provider is null, and the capture registry built from
 * it is null too, so no capture session is offered. When a provider exists, ScreenCaptureSession
 * starts it on each request and wraps it in a surface writer. The module also builds a Retrofit
 * client for the credentials API and reports a fixed, disabled service info.
 */
package app.addon.samsung

import android.app.Application
import android.content.Context
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import analytics.tracking.EventTracker
import app.accessibility.spi.EventCallbacks
import app.accessibility.spi.RemoteControlServiceInfo
import app.remote.addon.capture.VirtualDisplay
import rescue.input.InputListener
import app.remote.addon.samsung.events.SamsungEventInjector
import app.remote.addon.samsung.knox.TrackedKnoxSdkActivator
import app.remote.addon.samsung.knox.TrackingEvents
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivilin.rescueassist.samsungaddon.knoxhelper.SamsungCredentialsApi
import com.mivilin.samsung.screencapture.SamsungRemoteDesktopCreationException
import com.mivilin.samsung.screencapture.SamsungScreenshotProvider
import com.mivilin.samsung.screencapture.ScreenshotProvider
import com.mivilin.samsung.screencapture.ScreenshotSurfaceWriter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module which provides Samsung addon specific services.
 */
class SamsungModule {

    fun provideSamsungInfo(): RemoteControlServiceInfo {
        return SamsungInfo()
    }

    fun provideApplicationContext(application: Application): Context {
        return application.applicationContext
    }

    fun provideDisplay(context: Context): Display {
        // Uses the window manager's default display, which is the display handed to the screenshot
        // provider.
        return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    fun provideEventInjector(samsungEventInjector: SamsungEventInjector): InputListener {
        return samsungEventInjector
    }

    fun provideTrackedActivator(trackedKnoxSdkActivator: TrackedKnoxSdkActivator): EventCallbacks {
        return trackedKnoxSdkActivator
    }

    /**
     * The credentials API is created from this client, with JSON bodies parsed by Gson and calls
     * returned as RxJava 2 types. Retrofit rejects a targetSite it can't parse as a URL.
     */
    fun provideRetrofit(targetSite: String) = Retrofit.Builder().run {
        baseUrl(targetSite)
        addConverterFactory(GsonConverterFactory.create())
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        build()
    }

    fun provideCredentialsApi(retrofit: Retrofit): SamsungCredentialsApi {
        return retrofit.create(SamsungCredentialsApi::class.java)
    }

    companion object {
        /**
         * Kept in the companion, so the flag is shared by every module instance. While it is true,
         * no provider is created at all.
         */
        private var screenshotDisabled: Boolean = false
    }

    fun provideScreenshotProvider(display: Display, tracker: EventTracker): ScreenshotProvider? {
        // probe whether a Samsung screen capture can be created
        return if (screenshotDisabled) {
            null
        } else {
            @Suppress("TooGenericExceptionCaught")
            try {
                // Only SamsungRemoteDesktopCreationException is handled: it is recorded to
                // Crashlytics, tracked as a capture error, and answered with null. Any other
                // exception from the probe propagates to the caller.
                SamsungScreenshotProvider(display).apply {
                    startCapture()
                    stopCapture()
                }
            } catch (e: SamsungRemoteDesktopCreationException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                tracker.track(TrackingEvents.captureError(e.message))
                null
            }
        }
    }

    fun provideScreenCaptureSession(screenshotProvider: ScreenshotProvider?, tracker: EventTracker, context: Context): VirtualDisplay.Registry? {
        return if (screenshotProvider == null) {
            null
        } else {
            ScreenCaptureSession(screenshotProvider, tracker)
        }
    }

    private class ScreenCaptureSession(
            private val screenshotProvider: ScreenshotProvider,
            private val tracker: EventTracker
    ) : VirtualDisplay.Registry {
        /**
         * A failed start is tracked as a session error and answered with a VirtualDisplay whose
         * release does nothing. Callers therefore always get an object they can release.
         */
        override fun startCapture(surface: Surface, width: Int, height: Int): VirtualDisplay {
            return try {
                screenshotProvider.startCapture()
                ScreenshotSurfaceWriter(screenshotProvider, surface)
            } catch (e: SamsungRemoteDesktopCreationException) {
                tracker.track(TrackingEvents.sessionError(e.message))
                NoOpScreenshotSession()
            }
        }

        private class NoOpScreenshotSession : VirtualDisplay {
            override fun release() {
                // no-op
            }
        }
    }

    private class SamsungInfo : RemoteControlServiceInfo {

        override val name: String
            get() = "Samsung KNOX"

        /**
         * Always reports the Samsung KNOX service as disabled.
         */
        override val isEnabled: Boolean
            get() = false
    }
}

/*
 * Supplies addon services to the dependency graph. The application context and package manager
 * come from the Application, and the capture registry is made by the security calls proxy. The
 * remaining methods hand a concrete implementation back under its interface type.
 */
package app.addon.di

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.accessibility.spi.EventCallbacks
import app.accessibility.spi.RemoteControlServiceInfo
import app.remote.addon.capture.VirtualDisplay
import app.helper.AddonMissingCheck
import app.addon.events.RemoteEventInjector
import app.helper.factory.SecurityCalls
import app.helper.factory.SecurityCallsProxy
import app.helper.factory.SecurityInstaller
import app.helper.factory.ServiceConnector
import app.helper.factory.ServiceConnectorImpl
import rescue.input.InputListener
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller
import com.mivilin.rescueassist.rescuesaddon.addonhelper.GooglePlayAddonInstaller

/**
 * Module which provides addon specific services.
 */
class AddonModule {

    fun provideApplicationContext( application: Application): Context {
        return application.applicationContext
    }

    fun providePackageManager( application: Application): PackageManager {
        return application.packageManager
    }


    /**
     * The registry comes from createCapture on the same SecurityCallsProxy type that
     * provideSecurityCalls exposes as SecurityCalls, and RemoteEventInjector sends input through
     * SecurityCalls. Capture and injected input therefore meet in the proxy whenever the graph
     * supplies one shared instance.
     */
    fun provideCaptureRegistry(remoteSecurityCallsProxy: SecurityCallsProxy): VirtualDisplay.Registry {
        return remoteSecurityCallsProxy.createCapture()
    }

    /**
     * Binds the existing AddonMissingCheck instance as RemoteControlServiceInfo with no wrapper.
     */
    fun provideInfo(info: AddonMissingCheck): RemoteControlServiceInfo {
        return info
    }

    fun provideEventInjector(eventInjector: RemoteEventInjector): InputListener {
        return eventInjector
    }

    fun provideInstaller(installer: GooglePlayAddonInstaller): AddonInstaller {
        return installer
    }

    /**
     * The SecurityInstaller is exposed as EventCallbacks, so code that receives callbacks reaches
     * the installer without depending on its concrete type.
     */
    fun provideInitializer(initializer: SecurityInstaller):EventCallbacks {
        return initializer
    }

    fun provideSecurityCalls(securityCalls: SecurityCallsProxy): SecurityCalls {
        return securityCalls
    }

    fun provideService(service: ServiceConnectorImpl):ServiceConnector{
        return service
    }
}

package com.mivilin.remotesupport.customer

import android.app.Application
import com.mivilin.remotesupport.customer.di.DaggerSupportComponent
import com.mivilin.remotesupport.customer.di.SupportComponent
import com.mivilin.remotesupport.customer.di.providers.ChatModule
import com.mivilin.remotesupport.customer.di.providers.CustomerComponent
import com.mivilin.remotesupport.customer.di.providers.PlatformHost
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Builds the app graph and injects itself through SupportAppInjector; activities and the service
 * are injected through the dispatching injector it hands out. It also holds the graph of the
 * support session in progress.
 */
class SupportApp : Application(), HasAndroidInjector, PlatformHost {

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var config: Config

    private lateinit var component: SupportComponent
    private var mediaModule: CustomerComponent? = null

    override fun onCreate() {
        super.onCreate()
        component = DaggerSupportComponent.builder().application(this).build()
        component.inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun sessionComponent(): CustomerComponent? = mediaModule

    override fun createSessionComponent(): CustomerComponent =
        component.createSessionComponent(ChatModule()).also { mediaModule = it }

    override fun releaseSessionComponent() {
        mediaModule = null
    }
}

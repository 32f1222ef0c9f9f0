/*
 * Dagger subcomponent that exposes AccessibilityApi, built by binding the Application and
 * EventTracker instances that AccessibilityModule's providers consume.
 */
package app.accessibility.impl

import android.app.Application
import analytics.tracking.EventTracker
import app.accessibility.spi.AccessibilityApi
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [AccessibilityModule::class])
interface AccessibilityComponent: AccessibilityApi {
    @Subcomponent.Builder
    interface Builder {
        fun setApplication(@BindsInstance app: Application): Builder
        fun setTracker(@BindsInstance tracker: EventTracker): Builder
        fun build(): AccessibilityComponent
    }
}

package com.mivilin.remotesupport.customer.accessibilityaddon

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent

/**
 * The app's accessibility service. While the user has it enabled, AccessibilityAddon injects the
 * technician's input through it.
 */
class AccessibilityBasedEventInjector : AccessibilityService() {

    override fun onServiceConnected() {
        instance = this
    }

    override fun onUnbind(intent: Intent?): Boolean {
        instance = null
        return super.onUnbind(intent)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }

    companion object {
        var instance: AccessibilityBasedEventInjector? = null
            private set
    }
}

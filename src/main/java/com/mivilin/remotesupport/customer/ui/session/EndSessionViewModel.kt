/*
 * Ends the support session by disconnecting the SupportSession it was built with.
 */
package com.mivilin.remotesupport.customer.ui.session

import androidx.lifecycle.ViewModel
import com.mivilin.remotesupport.customer.injection.SupportSession

class EndSessionViewModel(private var supportSession: SupportSession): ViewModel() {
    fun endSession() {
        supportSession.disconnect()
    }
}

package com.mivilin.remotesupport.customer.injection

import android.content.Intent
import j.a.k_2

/**
 * Carries activity start requests from session parts to the screen and the results back.
 */
interface ActivityResultRouter {

    fun requestActivity(request: ActivityStartRequest)

    fun observeRequests(): k_2<ActivityStartRequest>

    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

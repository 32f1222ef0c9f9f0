package com.mivilin.remotesupport.customer.injection

import android.content.Intent
import io.reactivex.Observable

/**
 * Carries activity start requests from session parts to the screen and the results back.
 */
interface ActivityResultRouter {

    fun requestActivity(request: ActivityStartRequest)

    fun observeRequests(): Observable<ActivityStartRequest>

    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

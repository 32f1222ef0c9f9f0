package com.mivilin.remotesupport.customer.injection

import android.content.Intent
import j.a.a0.b
import j.a.k_2

class ActivityResultRouterImpl : ActivityResultRouter {

    private val requests = b.H<ActivityStartRequest>()
    private val pending = ArrayList<ActivityStartRequest>()

    override fun requestActivity(request: ActivityStartRequest) {
        pending.add(request)
        requests.e(request)
    }

    override fun observeRequests(): k_2<ActivityStartRequest> = requests

    /**
     * Each result goes to the listener of the request with the same code, which is then done.
     */
    override fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val request = pending.firstOrNull { it.requestCode == requestCode } ?: return
        pending.remove(request)
        request.listener.onActivityResult(requestCode, resultCode, data)
    }
}

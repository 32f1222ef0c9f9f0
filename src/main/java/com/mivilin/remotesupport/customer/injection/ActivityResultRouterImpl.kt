/*
 * Keeps each request in a pending list and publishes it on a PublishSubject, so only current
 * subscribers see it, while late subscribers miss it even though it stays pending. A result is
 * matched by request code to the earliest such pending request, which is removed before its
 * listener runs. A result with no match is dropped.
 */
package com.mivilin.remotesupport.customer.injection

import android.content.Intent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ActivityResultRouterImpl : ActivityResultRouter {

    private val requests = PublishSubject.create<ActivityStartRequest>()
    private val pending = ArrayList<ActivityStartRequest>()

    override fun requestActivity(request: ActivityStartRequest) {
        pending.add(request)
        requests.onNext(request)
    }

    override fun observeRequests(): Observable<ActivityStartRequest> = requests

    /**
     * Each result goes to the listener of the request with the same code, which is then done.
     */
    override fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val request = pending.firstOrNull { it.requestCode == requestCode } ?: return
        pending.remove(request)
        request.listener.onActivityResult(requestCode, resultCode, data)
    }
}

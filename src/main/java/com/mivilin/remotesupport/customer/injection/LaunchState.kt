/*
 * InstallReferrerHandler emits FirstLaunch, possibly followed by SupportKey, CompanyToken or
 * InvalidReferrer, or it emits ExistingUser alone.
 */
package com.mivilin.remotesupport.customer.injection

import io.reactivex.Observable

interface LaunchState {
    val state: Observable<LaunchEvent>

    sealed class LaunchEvent {
        class FirstLaunch : LaunchEvent()
        class SupportKey(val supportKey: String) : LaunchEvent()
        class CompanyToken(val companyToken: String) : LaunchEvent()
        class InvalidReferrer : LaunchEvent()
        class ExistingUser : LaunchEvent()
    }
}

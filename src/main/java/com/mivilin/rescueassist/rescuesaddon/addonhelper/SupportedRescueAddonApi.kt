/*
 * Retrofit endpoint that fetches the supported addons as one JSON list.
 */
package com.mivilin.rescueassist.rescuesaddon.addonhelper

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface SupportedRescueAddonApi {
    @GET("/api/mobile/rescueaddons")
    @Headers("Accept:application/json")
    fun getAvailableAddons(): Single<List<AddonInfo>>
}

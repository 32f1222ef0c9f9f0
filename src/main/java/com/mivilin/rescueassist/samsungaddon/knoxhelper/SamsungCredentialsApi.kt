/*
 * Retrofit endpoint that fetches the Samsung licence keys as JSON and delivers them as a single
 * RxJava result or error.
 */
package com.mivilin.rescueassist.samsungaddon.knoxhelper

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers

interface SamsungCredentialsApi {

    @GET("/api/mobile/samsungconfig")
    @Headers("Accept:application/json")
    fun getSamsungCredentials(): Single<SamsungCredentials>
}

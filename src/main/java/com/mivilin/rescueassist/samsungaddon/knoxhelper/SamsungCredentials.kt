/*
 * Gson model of the two Samsung licence keys, mapped from the JSON names given; an absent field
 * leaves its key null.
 */
package com.mivilin.rescueassist.samsungaddon.knoxhelper

import com.google.gson.annotations.SerializedName

class SamsungCredentials {

    @SerializedName("SamsungBackwardCompatibityKey")
    var samsungBackwardCompatibityKey: String? = null
        internal set

    @SerializedName("SamsungKnoxKey")
    var samsungKnoxKey: String? = null
        internal set
}

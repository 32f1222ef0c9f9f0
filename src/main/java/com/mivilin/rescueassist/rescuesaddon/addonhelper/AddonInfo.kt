package com.mivilin.rescueassist.rescuesaddon.addonhelper

import com.google.gson.annotations.SerializedName

/**
 * @param signature Hex hash of the platform signature key, or null if any build will do
 */
class AddonInfo(
    @SerializedName("packagename") val packageName: String,
    @SerializedName("signature") val signature: String?
)

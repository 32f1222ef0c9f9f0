/*
 * Gives the device a host name that stays the same across calls by keeping it in private shared
 * preferences. The first getHostName call finds no saved value, so it builds a name from
 * manufacturer, model and four random characters, stores it and returns it. Later calls return the
 * stored string until clear removes it; the next call after that builds a new name.
 */
package com.mivilin.remotesupport.unattended

import android.content.Context
import android.os.Build
import java.security.SecureRandom

/**
 * Implementation backed by {@link android.content.SharedPreferences}.
 */
class PreferenceHostNameProvider(context: Context) : HostNameProvider {
    private val HOST_NAME_PREFERENCE_KEY = "unattended-host-name-key"

    private val preferences = context.getSharedPreferences(
        "unattended-device-config-prefs",
        Context.MODE_PRIVATE
    )

    private fun generateHostName(): String {
        fun getRandomString(): String {

            val SALTCHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
            val stringBuilder = StringBuilder(4)
            val rnd = SecureRandom()

            var i = 0
            // Each of the four characters is drawn uniformly from the 62 digits and letters, so
            // the name ends in a suffix such as a7Qz.
            while (i < 4)
                stringBuilder.append(
                    SALTCHARS[rnd.nextInt(SALTCHARS.length)]
                ).also { i++ }
            return stringBuilder.toString()

        }

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return "$manufacturer $model ${getRandomString()}"
    }

    override fun clear() {
        preferences.edit().remove(HOST_NAME_PREFERENCE_KEY).apply()
    }

    override fun getHostName(): String {

        val savedHostName = preferences.getString(HOST_NAME_PREFERENCE_KEY, null)
        if (savedHostName == null) {
            return generateHostName().apply {
                preferences.edit().putString(HOST_NAME_PREFERENCE_KEY, this).apply()
            }
        } else {
            return savedHostName
        }
    }
}

package com.mivilin.remotesupport.unattended

import android.content.Context

class SharedPreferencesDeviceConfigRepository(private val context: Context) : DeviceConfigRepository {

    private val preferences =
            context.getSharedPreferences("unattended-device-config-prefs", Context.MODE_PRIVATE)

    /**
     * Returns null when no token is saved; callers treat null as "not registered".
     */
    override fun load(): DeviceToken? = preferences.getString(KEY, null)?.let {
        DeviceToken(it)
    }

    override fun save(deviceToken: DeviceToken) {
        preferences.edit().putString(KEY, deviceToken.token).apply()
    }

    override fun clear() {
        // apply() writes to disk asynchronously, but the next load() already sees the key removed.
        preferences.edit().remove(KEY).apply()
    }

}

private const val KEY = "unattended-device-token-key"

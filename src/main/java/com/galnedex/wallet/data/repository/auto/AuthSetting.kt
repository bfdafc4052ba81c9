/*
 * Writes one named preference as the text of any value, or removes it on null, and reads it back
 * parsed as string, boolean, int or long.
 */
package com.galnedex.wallet.data.repository.auto

import android.content.SharedPreferences

internal data class AuthSetting(val name: String) {
    fun set(preferences: SharedPreferences, value: Any?): AuthSetting {
        preferences.edit().apply {
            if (value == null) {
                remove(name)
            } else {
                putString(name, value.toString())
            }
        }.apply()
        return this
    }

    fun asString(preferences: SharedPreferences): String? = preferences.getString(name, null)
    /**
     * Only exact "true" or "false" parse; anything else reads as null.
     */
    fun asBoolean(preferences: SharedPreferences): Boolean? = preferences.getString(name, null)?.toBooleanStrictOrNull()
    /**
     * Read as a long then truncated to Int, so out-of-range values wrap.
     */
    fun asInt(preferences: SharedPreferences): Int? = asLong(preferences)?.toInt()
    fun asLong(preferences: SharedPreferences): Long? = preferences.getString(name, null)?.toLongOrNull()
}

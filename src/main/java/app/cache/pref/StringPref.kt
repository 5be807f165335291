/*
 * Exposes one string key as a delegated property; an absent key reads as defaultValue, and writes
 * apply asynchronously.
 */
package app.cache.pref

import android.content.SharedPreferences

class StringPref(
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: String
) : PreferenceProperty<String>() {

    /**
     * Throws IllegalArgumentException only if getString returns null despite the non-null default.
     */
    override fun read(): String = preferences.getString(key, defaultValue)
        ?: throw IllegalArgumentException("SharedPreferences.getString($key) was null.")

    override fun write(value: String) = preferences.edit().putString(key, value).apply()
}

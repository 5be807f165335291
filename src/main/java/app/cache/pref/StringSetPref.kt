/*
 * Exposes one string-set key as a delegated property; an absent key reads as defaultValue, and a
 * null result from getStringSet throws IllegalArgumentException rather than being passed on.
 */
package app.cache.pref

import android.content.SharedPreferences

class StringSetPref(
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: Set<String>
) : PreferenceProperty<Set<String>>() {

    override fun read(): Set<String> = preferences.getStringSet(key, defaultValue)
        ?: throw IllegalArgumentException("SharedPreferences.getStringSet($key) was null.")

    override fun write(value: Set<String>) = preferences.edit().putStringSet(key, value).apply()
}

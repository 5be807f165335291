/*
 * Exposes one boolean key as a delegated property; an absent key reads as defaultValue, and each
 * write is applied asynchronously.
 */
package app.cache.pref

import android.content.SharedPreferences

class BooleanPref(
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: Boolean
) : PreferenceProperty<Boolean>() {

    override fun read(): Boolean = preferences.getBoolean(key, defaultValue)
    override fun write(value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}

/*
 * Exposes one long key as a delegated property; an absent key reads as defaultValue, and writes
 * apply asynchronously.
 */
package app.cache.pref

import android.content.SharedPreferences

class LongPref(
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: Long
) : PreferenceProperty<Long>() {

    override fun read(): Long = preferences.getLong(key, defaultValue)
    override fun write(value: Long) = preferences.edit().putLong(key, value).apply()
}

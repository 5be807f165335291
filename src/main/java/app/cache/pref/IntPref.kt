/*
 * Exposes one int key as a delegated property; an absent key reads as defaultValue, and writes
 * apply asynchronously.
 */
package app.cache.pref

import android.content.SharedPreferences

class IntPref(
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: Int
) : PreferenceProperty<Int>() {

    override fun read(): Int = preferences.getInt(key, defaultValue)
    override fun write(value: Int) = preferences.edit().putInt(key, value).apply()
}

/*
 * Stores an enum constant by its name under one string key and maps it back by matching that name
 * against the class's constants.
 */
package app.cache.pref

import android.content.SharedPreferences
import kotlin.reflect.KClass

class EnumPref<T : Enum<*>>(
    enumClass: KClass<T>,
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: T
) : PreferenceProperty<T>() {

    private val enumValues = enumClass.java.enumConstants

    override fun read(): T {
        val string = preferences.getString(key, defaultValue.name)
        // A stored name that matches no constant, such as one left by a renamed constant, falls
        // back to defaultValue instead of throwing.
        return enumValues!!.firstOrNull { it.name == string } ?: defaultValue
    }

    override fun write(value: T) = preferences.edit().putString(key, value.name).apply()
}

/*
 * Base for preference-backed stores. Each subclass gets its own private SharedPreferences file and
 * builds typed delegated properties whose keys are string resource ids, resolved through the
 * Context. The context source must already hold a Context when a subclass is constructed, because
 * the preferences file is opened during construction.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import app.cache.pref.BooleanPref
import app.cache.pref.LongPref
import app.cache.pref.PreferenceProperty
import app.cache.pref.StringPref
import com.braterio.smash.pref.SettingsPref

abstract class SharedPrefStore(
    private val contextProvider: ContextSource = ContextProvider
) {
    /**
     * The file name is the package name plus the runtime subclass's simple name, so a subclass
     * FooStore in package a.b uses a.b.FooStore; a subclass that overrides this property still
     * runs this initializer first.
     */
    open val preferences: SharedPreferences = context.getSharedPreferences(
        getDefaultSharedPreferencesName(context),
        Context.MODE_PRIVATE
    )

    val context: Context
        get() = contextProvider.context

    // <editor-fold defaultstate="collapsed" desc="Prefs declarations">
    fun booleanPref(key: Int, defaultValue: Boolean): PreferenceProperty<Boolean> {
        // The Int key is a string resource id, looked up once here; the returned property reads
        // and writes this store's preferences on every access.
        return BooleanPref(
            preferences,
            context.getString(key),
            defaultValue
        )
    }

    fun longPref(key: Int, defaultValue: Long): PreferenceProperty<Long> {
        return LongPref(
            preferences,
            context.getString(key),
            defaultValue
        )
    }

    fun stringPref(key: Int, default: String): PreferenceProperty<String> {
        return StringPref(
            preferences,
            context.getString(key),
            default
        )
    }
    // </editor-fold>

    open fun clear() {
        // Removes every key in this store's file only; apply() writes in the background and
        // reports no result.
        preferences.edit().clear().apply()
    }

    // <editor-fold defaultstate="collapsed" desc="Helpers">
    fun getDefaultSharedPreferencesName(context: Context) = context.packageName + "." + javaClass.simpleName
    // </editor-fold>

    companion object {
        // Returns the settings preferences; the store itself is not used.
        fun defaultPreferences(store: SharedPrefStore) = SettingsPref.preferences
    }
}

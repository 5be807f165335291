/*
 * Persists a single integer under a key defined in resources.
 */
package com.braterio.smash.pref

import app.cache.SharedPrefStore
import app.cache.pref.IntPref
import com.braterio.smash.R

object AppPref : SharedPrefStore() {
    private val preferenceVersionKey: String
        get() = context.getString(R.string.preference_version_key)

    /**
     * Reads -1 until a value has been saved.
     */
    var prefVersion: Int by IntPref(preferences, preferenceVersionKey, -1)
}

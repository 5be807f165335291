/*
 * Keeps one persisted set of strings in the preference store, under a key read from string
 * resources.
 */
package com.braterio.smash.pref

import app.cache.SharedPrefStore
import app.cache.pref.StringSetPref
import com.braterio.smash.R

object AppMessagingPref : SharedPrefStore() {
    /**
     * Stringセットのkey
     */
    private val neverShowMessagesKey: String
        get() = context.getString(R.string.never_show_messages)

    /**
     * Reads an empty set until something is written.
     */
    var neverShowMessages: Set<String> by StringSetPref(preferences, neverShowMessagesKey, setOf())
}

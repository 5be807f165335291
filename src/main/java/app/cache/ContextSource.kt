/*
 * Abstracts where a Context comes from, so stores can take another source.
 */
package app.cache

import android.content.Context

interface ContextSource {
    val context: Context
}

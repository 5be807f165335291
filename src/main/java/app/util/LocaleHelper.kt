/*
 * Builds a comma-separated list of the user's locales, each followed by its bare language; en_US
 * and ja_JP give "en_US,en,ja_JP,ja". Before Android N, only the single default locale is listed.
 */
package app.util

import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleHelper {

fun localeLanguageTags(): String {
    val locales =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            androidx.core.os.LocaleListCompat.wrap(LocaleList.getAdjustedDefault())
        } else {
            androidx.core.os.LocaleListCompat.create(Locale.getDefault())
        }

    val listWithFixedLanguages: MutableList<String> = mutableListOf()
    for (index in 0 until locales.size()) {
        listWithFixedLanguages.add(locales[index].toString())
        listWithFixedLanguages.add(locales[index]!!.language)
    }
    return listWithFixedLanguages.joinToString(",")
}
}

/*
 * Holds a web view screen's navigation arguments and converts them to and from a Bundle.
 * fromBundle requires title and url and throws IllegalArgumentException when either key is absent
 * or holds null. A missing finishUrl becomes null.
 */
package app.common2

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WebViewFragmentArgs(
    val title: String,
    val url: String,
    val finishUrl: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Points the bundle at this class's loader before any values are read from it.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __title: String
            // containsKey separates an absent key from one present but null, so each case gets its
            // own error message.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __url: String
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __finishUrl: String?
            __finishUrl = if (bundle.containsKey("finishUrl")) {
                bundle.getString("finishUrl")
            } else {
                null
            }
            return WebViewFragmentArgs(__title, __url, __finishUrl)
        }
    }

    /**
     * The arguments under the keys fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        // A null finishUrl is written as a key holding null, which fromBundle reads back as null.
        result.putString("finishUrl", this.finishUrl)
        return result
    }
}

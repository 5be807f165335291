package app.common2

import android.content.Context
import android.text.style.URLSpan
import android.view.View
import app.util.UrlOpener

/**
 * This span is used to customize the click processing of a URLSpan inside TextView
 * by providing a @Context to the onClick method
 */
class ContextUrlSpan internal constructor(
    private val context: Context,
    url: String?
) : URLSpan(url) {

    /**
     * Opens the url through UrlOpener with the stored context, in place of URLSpan's own click
     * handling.
     */
    override fun onClick(widget: View) {
        UrlOpener.open(context, url)
    }
}

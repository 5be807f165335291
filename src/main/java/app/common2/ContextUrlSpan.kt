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
     * Runs URLSpan's own click handling first, then passes the same url to UrlOpener with the
     * stored context.
     */
    override fun onClick(widget: View) {
        super.onClick(widget)
        UrlOpener.open(context, url)
    }
}

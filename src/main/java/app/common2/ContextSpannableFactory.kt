package app.common2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify

/**
 * Turns every text a TextView is given into a Spannable whose web addresses are links, so a
 * LinkMovementMethod on the view can open them. The context is the view's own.
 */
class ContextSpannableFactory(private val context: Context) : Spannable.Factory() {
    override fun newSpannable(source: CharSequence): Spannable =
        SpannableString(source).also { Linkify.addLinks(it, Linkify.WEB_URLS) }
}

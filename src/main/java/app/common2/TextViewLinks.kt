package app.common2

import android.text.util.Linkify
import android.widget.TextView
import com.braterio.smash.R
import java.util.regex.Pattern

/**
 * Links the terms of service, privacy policy and subscription FAQ labels in the text to their
 * pages; LinkTransformFilter gives each label's URL.
 */
fun TextView.setLink() {
    val labels = listOf(R.string.L_TERMS_OF_SERVICE, R.string.L_PRIVACY_POLICY, R.string.L_SUBSCRIPTION_PLAN_FAQ_LINK)
        .joinToString("|") { Pattern.quote(context.getString(it)) }
    Linkify.addLinks(this, Pattern.compile(labels), null, null, LinkTransformFilter(this))
}

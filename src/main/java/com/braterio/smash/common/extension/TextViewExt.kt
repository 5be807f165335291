package com.braterio.smash.common.extension

import android.text.TextUtils
import android.widget.TextView

/**
 * Shows the text on up to maxLines lines; a text that needs more scrolls by on one line instead.
 * Decided once the view is laid out with its text.
 */
fun TextView.autoMarquee(maxLines: Int) {
    post {
        if (lineCount > maxLines) {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
        } else {
            isSingleLine = false
            this.maxLines = maxLines
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}

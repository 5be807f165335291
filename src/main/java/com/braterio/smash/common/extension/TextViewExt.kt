package com.braterio.smash.common.extension

import android.text.TextUtils
import android.widget.TextView

/**
 * Shows the text on up to maxLines lines. Text that needs more lines is put on a single line that
 * scrolls as a marquee instead. The check runs after layout, once the line count is known.
 */
fun TextView.autoMarquee(maxLines: Int) {
    setSingleLine(false)
    ellipsize = null
    this.maxLines = Int.MAX_VALUE
    post {
        if (lineCount > maxLines) {
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
        } else {
            this.maxLines = maxLines
        }
    }
}

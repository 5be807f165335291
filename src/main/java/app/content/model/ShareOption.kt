/*
 * Models share targets as a closed hierarchy, so a when over it can be exhaustive: each option
 * carries a title string resource, an icon drawable and the text to share, and SnsShareOption also
 * holds the target app's Android package and a ShareFormat.
 */
package app.content.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.braterio.smash.R

sealed class ShareOption(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    open val text: String,
) {

    sealed class CopyOption(
        titleRes: Int,
        iconRes: Int,
        text: String,
    ) : ShareOption(titleRes, iconRes, text) {

        data class TextCopy(
            override val text: String,
        ) : CopyOption(
            R.string.L_TEXT_COPY,
            R.drawable.ic_copy_42dp,
            text,
        )
    }

    /**
     * Each subclass fixes its own packageName, titleRes and iconRes, so Line and Twitter are built
     * from only a type and the text.
     */
    sealed class SnsShareOption(
        titleRes: Int,
        iconRes: Int,
        open val packageName: String,
        open val type: ShareFormat,
        text: String,
    ) : ShareOption(titleRes, iconRes, text) {

        data class Line(
            override val type: ShareFormat,
            override val text: String,
        ) : SnsShareOption(
            R.string.L_SHARE_LINE,
            R.drawable.share_line,
            packageName = "jp.naver.line.android",
            type,
            text,
        )

        data class Twitter(
            override val type: ShareFormat,
            override val text: String,
        ) : SnsShareOption(
            R.string.L_SHARE_TWITTER,
            R.drawable.share_twitter,
            packageName = "com.twitter.android",
            type,
            text,
        )
    }
}

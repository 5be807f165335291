/*
 * Carries a live id and three display strings for the pick comment sheet through a navigation
 * Bundle. toBundle writes each value under its own key and fromBundle reads the same keys back,
 * rejecting any value that is missing and any string that is null, so the data class is only built
 * from four real values.
 */
package app.live.viewer

import android.os.Bundle
import androidx.navigation.NavArgs

data class LivePickCommentBottomSheetDialogFragmentArgs(
    val liveId: Long,
    val channelIconUrl: String,
    val channelTitle: String,
    val liveTitle: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putLong("liveId", liveId)
        putString("channelIconUrl", channelIconUrl)
        putString("channelTitle", channelTitle)
        putString("liveTitle", liveTitle)
    }

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LivePickCommentBottomSheetDialogFragmentArgs {
            // The Bundle's class loader is set to this class's own loader before any value is read
            // from it.
            bundle.classLoader =
                LivePickCommentBottomSheetDialogFragmentArgs::class.java.classLoader
            val liveId: Long
            // liveId has no default; a Bundle without the key throws instead of reading 0.
            if (bundle.containsKey("liveId")) {
                liveId = bundle.getLong("liveId")
            } else {
                throw IllegalArgumentException("Required argument \"liveId\" is missing and does not have an android:defaultValue")
            }
            val channelIconUrl: String?
            if (bundle.containsKey("channelIconUrl")) {
                channelIconUrl = bundle.getString("channelIconUrl")
                // containsKey alone does not settle strings: a key stored with a null value is
                // present yet getString returns null, so that case gets its own error.
                if (channelIconUrl == null) {
                    throw IllegalArgumentException("Argument \"channelIconUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelIconUrl\" is missing and does not have an android:defaultValue")
            }
            val channelTitle: String?
            if (bundle.containsKey("channelTitle")) {
                channelTitle = bundle.getString("channelTitle")
                if (channelTitle == null) {
                    throw IllegalArgumentException("Argument \"channelTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelTitle\" is missing and does not have an android:defaultValue")
            }
            val liveTitle: String?
            if (bundle.containsKey("liveTitle")) {
                liveTitle = bundle.getString("liveTitle")
                if (liveTitle == null) {
                    throw IllegalArgumentException("Argument \"liveTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"liveTitle\" is missing and does not have an android:defaultValue")
            }

            // Reaching here means all four values were found and non-null. A Bundle made by
            // toBundle always passes, while one lacking only liveTitle gets through the first
            // three checks and throws at the last.
            return LivePickCommentBottomSheetDialogFragmentArgs(
                liveId,
                channelIconUrl,
                channelTitle,
                liveTitle
            )
        }
    }
}

/*
 * Holds the four required navigation arguments of the pick-comment bottom sheet and rebuilds them
 * from a Bundle. fromBundle reads each key in turn and throws IllegalArgumentException at the
 * first one that is absent. For the three strings, it also throws when the key is present but
 * holds null. No argument has a default, so every bundle passed in must carry all four keys.
 */
package app.episode.viewer.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class EpisodePickCommentBottomSheetDialogFragmentArgs(
    val episodeId: Long,
    val channelIconUrl: String,
    val seriesTitle: String,
    val episodeTitle: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodePickCommentBottomSheetDialogFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its contents, and does so
            // before the first read.
            bundle.setClassLoader(EpisodePickCommentBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __episodeId: Long
            if (bundle.containsKey("episodeId")) {
                // containsKey is checked first because getLong returns 0 for an absent key, so a
                // missing id would otherwise pass silently as 0.
                __episodeId = bundle.getLong("episodeId")
            } else {
                throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            val __channelIconUrl: String
            if (bundle.containsKey("channelIconUrl")) {
                // A key that is present but holds null is rejected here too, with a different
                // message from the missing-key case, so the two failures can be told apart.
                __channelIconUrl = bundle.getString("channelIconUrl") ?: throw IllegalArgumentException("Argument \"channelIconUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"channelIconUrl\" is missing and does not have an android:defaultValue")
            }
            val __seriesTitle: String
            if (bundle.containsKey("seriesTitle")) {
                __seriesTitle = bundle.getString("seriesTitle") ?: throw IllegalArgumentException("Argument \"seriesTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"seriesTitle\" is missing and does not have an android:defaultValue")
            }
            val __episodeTitle: String
            if (bundle.containsKey("episodeTitle")) {
                __episodeTitle = bundle.getString("episodeTitle") ?: throw IllegalArgumentException("Argument \"episodeTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"episodeTitle\" is missing and does not have an android:defaultValue")
            }
            return EpisodePickCommentBottomSheetDialogFragmentArgs(__episodeId, __channelIconUrl, __seriesTitle, __episodeTitle)
        }
    }
}

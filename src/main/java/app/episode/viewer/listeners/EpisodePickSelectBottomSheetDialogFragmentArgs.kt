/*
 * Holds the episodeId navigation argument for the pick selection sheet and rebuilds it from a
 * Bundle, throwing when the key is absent.
 */
package app.episode.viewer.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class EpisodePickSelectBottomSheetDialogFragmentArgs(
    val episodeId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodePickSelectBottomSheetDialogFragmentArgs {
            bundle.classLoader = EpisodePickSelectBottomSheetDialogFragmentArgs::class.java.classLoader
            val __episodeId : Long
            // The key check is needed because Bundle.getLong returns 0 for a missing key, which
            // would pass silently as an episode id.
            if (bundle.containsKey("episodeId")) {
                __episodeId = bundle.getLong("episodeId")
            } else {
                throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            return EpisodePickSelectBottomSheetDialogFragmentArgs(__episodeId)
        }
    }
}

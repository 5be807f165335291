/*
 * Carries the episode id handed to the episode-pick share sheet: toBundle writes it under the key
 * "episodeId" and fromBundle reads it back from the same key.
 */
package com.braterio.smash.ui.episodeviewer

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The episode whose picks the share sheet lists.
 */
data class EpisodePickShareBottomSheetDialogFragmentArgs(
    val episodeId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("episodeId", this.episodeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodePickShareBottomSheetDialogFragmentArgs {
            bundle.classLoader = EpisodePickShareBottomSheetDialogFragmentArgs::class.java.classLoader
            // The id has no default, so a bundle without the key fails here instead of yielding
            // getLong's 0.
            if (!bundle.containsKey("episodeId")) {
                throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            return EpisodePickShareBottomSheetDialogFragmentArgs(bundle.getLong("episodeId"))
        }
    }
}

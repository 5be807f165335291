/*
 * Carries the viewer fragment's series id, episode id and thumbnail URL as navigation arguments,
 * written by toBundle and read back by fromBundle under the same three keys. All three are
 * required: fromBundle throws IllegalArgumentException for a missing key and for a null thumbnail
 * URL.
 */
package app.episode.viewer.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class EpisodeViewerFragmentArgs(
    val seriesId: Long,
    val episodeId: Long,
    val thumbnailUrl: String
) : NavArgs {
    /**
     * The bundle form fromBundle reads, under the same keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("seriesId", this.seriesId)
        result.putLong("episodeId", this.episodeId)
        result.putString("thumbnailUrl", this.thumbnailUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodeViewerFragmentArgs {
            bundle.setClassLoader(EpisodeViewerFragmentArgs::class.java.classLoader)
            val __seriesId: Long
            // containsKey guards getLong, which returns 0 for an absent key, so a missing series
            // id fails instead of reading as 0.
            if (bundle.containsKey("seriesId")) {
                __seriesId = bundle.getLong("seriesId")
            } else {
                throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
            }
            val __episodeId: Long
            if (bundle.containsKey("episodeId")) {
                __episodeId = bundle.getLong("episodeId")
            } else {
                throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            val __thumbnailUrl: String
            if (bundle.containsKey("thumbnailUrl")) {
                // toBundle always writes a non-null String here, so this null check can only fail
                // for bundles built elsewhere.
                __thumbnailUrl = bundle.getString("thumbnailUrl") ?: throw IllegalArgumentException("Argument \"thumbnailUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"thumbnailUrl\" is missing and does not have an android:defaultValue")
            }
            return EpisodeViewerFragmentArgs(__seriesId, __episodeId, __thumbnailUrl)
        }
    }
}

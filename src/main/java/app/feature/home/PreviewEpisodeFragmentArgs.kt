/*
 * Reads the required preview episode argument back from a navigation Bundle under the key
 * previewEpisode, the same key the pager adapter writes. A missing or null entry throws
 * IllegalArgumentException. A PreviewEpisode type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException.
 */
package app.feature.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.PreviewEpisode
import java.io.Serializable

data class PreviewEpisodeFragmentArgs(
    val previewEpisode: PreviewEpisode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewEpisodeFragmentArgs {
            // Setting this class's loader lets the bundle rebuild parcelled app classes when the
            // entry is read.
            bundle.classLoader = PreviewEpisodeFragmentArgs::class.java.classLoader
            val __previewEpisode : PreviewEpisode?
            if (bundle.containsKey("previewEpisode")) {
                if (Parcelable::class.java.isAssignableFrom(PreviewEpisode::class.java) ||
                        Serializable::class.java.isAssignableFrom(PreviewEpisode::class.java)) {
                    __previewEpisode = bundle.get("previewEpisode") as PreviewEpisode?
                } else {
                    throw UnsupportedOperationException(PreviewEpisode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Having the key is not enough: an explicit null value still fails.
                if(__previewEpisode == null) {
                    throw IllegalArgumentException("Argument \"previewEpisode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"previewEpisode\" is missing and does not have an android:defaultValue")
            }
            return PreviewEpisodeFragmentArgs(__previewEpisode)
        }
    }
}

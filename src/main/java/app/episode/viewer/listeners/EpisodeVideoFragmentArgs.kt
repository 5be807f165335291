/*
 * Wraps the video fragment's single episode argument and converts it to and from a Bundle under
 * the key "episode". It also exposes the episode's channel, series and own ids as shortcuts.
 * fromBundle requires the key and a non-null value, and throws IllegalArgumentException otherwise.
 */
package app.episode.viewer.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.EpisodeDetail
import java.io.Serializable

data class EpisodeVideoFragmentArgs(
    val episode: EpisodeDetail
) : NavArgs {
    /**
     * The bundle form fromBundle reads, under the same key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // putSerializable accepts this only because EpisodeDetail is Serializable; fromBundle
        // reads it back with the untyped get.
        result.putSerializable("episode", this.episode)
        return result
    }

    /**
     * The ids of the page's episode, as the pick events report them.
     */
    val channelId: Long
        get() = episode.channelId

    val seriesId: Long
        get() = episode.seriesId

    val episodeId: Long
        get() = episode.id

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodeVideoFragmentArgs {
            bundle.setClassLoader(EpisodeVideoFragmentArgs::class.java.classLoader)
            val __episode: EpisodeDetail
            if (bundle.containsKey("episode")) {
                // A reflective check on a fixed class, so it gives the same answer on every call;
                // the UnsupportedOperationException branch is reached only if EpisodeDetail
                // implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(EpisodeDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(EpisodeDetail::class.java)
                ) {
                    // The untyped get is cast to a nullable EpisodeDetail, so a stored null
                    // reaches the elvis throw instead of failing the cast.
                    @Suppress("UNCHECKED_CAST")
                    __episode = bundle.get("episode") as EpisodeDetail? ?: throw IllegalArgumentException("Argument \"episode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(EpisodeDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"episode\" is missing and does not have an android:defaultValue")
            }
            return EpisodeVideoFragmentArgs(__episode)
        }
    }
}

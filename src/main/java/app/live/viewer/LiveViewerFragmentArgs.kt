/*
 * Carries the live viewer's three navigation arguments and converts them to and from a Bundle
 * under the keys playLives, selectedLiveId and thumbnailUrl. toBundle writes all three; fromBundle
 * reads them back and rejects any bundle missing one, so both sides must keep the same key
 * strings.
 */
package app.live.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.PlayLiveList
import java.io.Serializable

data class LiveViewerFragmentArgs(
  val playLives: PlayLiveList,
  val selectedLiveId: Long,
  val thumbnailUrl: String
) : NavArgs {

  fun toBundle(): Bundle = Bundle().apply {
    putParcelable("playLives", playLives)
    putLong("selectedLiveId", selectedLiveId)
    putString("thumbnailUrl", thumbnailUrl)
  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveViewerFragmentArgs {
      // The class loader is set first so the parcelable list can be rebuilt from this module's
      // classes.
      bundle.setClassLoader(LiveViewerFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("playLives")) {
        // This tests the declared type, not the stored value, so for a given PlayLiveList class it
        // either always passes or always throws.
        if (!Parcelable::class.java.isAssignableFrom(
            PlayLiveList::class.java
          ) && !Serializable::class.java.isAssignableFrom(PlayLiveList::class.java)
        ) {
          throw UnsupportedOperationException(
              "${PlayLiveList::class.java.name} must implement Parcelable or Serializable " +
                  "or must be an Enum."
          )
        }
        val playLives = bundle["playLives"] as PlayLiveList?
        if (playLives == null) {
          throw IllegalArgumentException(
              "Argument \"playLives\" is marked as non-null but " +
                  "was passed a null value."
          )
        }
        // Keys are checked in the order playLives, selectedLiveId, thumbnailUrl and the first
        // absent one throws; e.g. a bundle holding only playLives and selectedLiveId fails with
        // the thumbnailUrl message.
        return if (bundle.containsKey("selectedLiveId")) {
          val selectedLiveId = bundle.getLong("selectedLiveId")
          if (bundle.containsKey("thumbnailUrl")) {
            val thumbnailUrl = bundle.getString("thumbnailUrl")

            if (thumbnailUrl != null) {
              LiveViewerFragmentArgs(playLives, selectedLiveId, thumbnailUrl)
            } else {
              throw IllegalArgumentException(
                  "Argument \"thumbnailUrl\" is marked as non-null but " +
                      "was passed a null value."
              )
            }
          } else {
            throw IllegalArgumentException(
                "Required argument \"thumbnailUrl\" is missing and does " +
                    "not have an android:defaultValue"
            )
          }
        } else {
          throw IllegalArgumentException(
              "Required argument \"selectedLiveId\" is missing and does " +
                  "not have an android:defaultValue"
          )
        }
      } else {
        throw IllegalArgumentException("Required argument \"playLives\" is missing and does not have an android:defaultValue")
      }
    }
  }
}

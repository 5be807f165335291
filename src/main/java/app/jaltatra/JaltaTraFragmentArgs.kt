/*
 * Carries the pick screen's five navigation arguments and converts them to and from a Bundle.
 * toBundle writes each field under a key equal to its property name, and fromBundle reads those
 * same keys back. fromBundle requires every key to be present and non-null, and throws
 * IllegalArgumentException otherwise, so a bundle built by toBundle round-trips.
 */
package app.jaltatra

import android.os.Bundle
import android.os.Parcelable
import com.braterio.smash.model.PickMedia
import androidx.navigation.NavArgs
import java.io.Serializable

data class JaltaTraFragmentArgs(
  @JvmField
  val pickId: Long,
  val pickMedia: PickMedia,
  val pickThumbnailUrl: String,
  val pickStreamingUrl: String,
  val pickComment: String
) : NavArgs {
  /**
   * The bundle form fromBundle reads, under the same keys.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("pickId", this.pickId)
    result.putSerializable("pickMedia", this.pickMedia)
    result.putString("pickThumbnailUrl", this.pickThumbnailUrl)
    result.putString("pickStreamingUrl", this.pickStreamingUrl)
    result.putString("pickComment", this.pickComment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): JaltaTraFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal the serialized PickMedia with
      // this app's classes rather than a default loader.
      bundle.classLoader = JaltaTraFragmentArgs::class.java.classLoader
      val __pickId : Long
      // The long is checked with containsKey because getLong returns 0 for an absent key, which
      // could not be told apart from a real id of 0.
      if (bundle.containsKey("pickId")) {
        __pickId = bundle.getLong("pickId")
      } else {
        throw IllegalArgumentException("Required argument \"pickId\" is missing and does not have an android:defaultValue")
      }
      val __pickMedia : PickMedia?
      if (bundle.containsKey("pickMedia")) {
        // PickMedia is read through the untyped get and a cast, which this branch allows only when
        // its class is Parcelable or Serializable; toBundle stores it with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(PickMedia::class.java) ||
            Serializable::class.java.isAssignableFrom(PickMedia::class.java)) {
          __pickMedia = bundle.get("pickMedia") as PickMedia?
        } else {
          throw UnsupportedOperationException(PickMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still passes containsKey, so null is checked
        // separately; the three string arguments below follow the same pattern.
        if (__pickMedia == null) {
          throw IllegalArgumentException("Argument \"pickMedia\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickMedia\" is missing and does not have an android:defaultValue")
      }
      val __pickThumbnailUrl : String?
      if (bundle.containsKey("pickThumbnailUrl")) {
        __pickThumbnailUrl = bundle.getString("pickThumbnailUrl")
        if (__pickThumbnailUrl == null) {
          throw IllegalArgumentException("Argument \"pickThumbnailUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickThumbnailUrl\" is missing and does not have an android:defaultValue")
      }
      val __pickStreamingUrl : String?
      if (bundle.containsKey("pickStreamingUrl")) {
        __pickStreamingUrl = bundle.getString("pickStreamingUrl")
        if (__pickStreamingUrl == null) {
          throw IllegalArgumentException("Argument \"pickStreamingUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickStreamingUrl\" is missing and does not have an android:defaultValue")
      }
      val __pickComment : String?
      if (bundle.containsKey("pickComment")) {
        __pickComment = bundle.getString("pickComment")
        if (__pickComment == null) {
          throw IllegalArgumentException("Argument \"pickComment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickComment\" is missing and does not have an android:defaultValue")
      }
      return JaltaTraFragmentArgs(__pickId, __pickMedia, __pickThumbnailUrl, __pickStreamingUrl,
          __pickComment)
    }
  }
}

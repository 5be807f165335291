/*
 * Holds the five required arguments of the group-viewing add-user bottom sheet and converts them
 * to and from a Bundle. toBundle writes each property under a key spelled like the property.
 * fromBundle reads the same keys back and throws IllegalArgumentException when a key is absent or
 * a non-null argument comes back null, so an object is only built once every field has been read.
 */
package app.feature.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.AnalyticsShare
import java.io.Serializable

data class GroupViewingAddUserBottomSheetDialogFragmentArgs(
    val liveInfoId: Long,
    val groupViewingId: Long,
    val inviteKey: String,
    val shareText: String,
    val analyticsShare: AnalyticsShare
) : NavArgs {
  /**
   * The arguments as a Bundle under the keys fromBundle reads.
   */
  fun toBundle(): Bundle {
      val result = Bundle()
      result.putLong("liveInfoId", liveInfoId)
      result.putLong("groupViewingId", groupViewingId)
      result.putString("inviteKey", inviteKey)
      result.putString("shareText", shareText)
      // AnalyticsShare goes in through the Serializable path, and fromBundle reads it back with an
      // untyped get followed by a cast.
      result.putSerializable("analyticsShare", analyticsShare as java.io.Serializable?)
      return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupViewingAddUserBottomSheetDialogFragmentArgs {
      // The class loader is set before any read so the bundle can unmarshal AnalyticsShare when it
      // was restored from a parcel.
      bundle.setClassLoader(GroupViewingAddUserBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __liveInfoId : Long
      if (bundle.containsKey("liveInfoId")) {
        // getLong returns 0 for a missing key, so containsKey is checked first to tell an absent
        // argument from a real 0.
        __liveInfoId = bundle.getLong("liveInfoId")
      } else {
        throw IllegalArgumentException("Required argument \"liveInfoId\" is missing and does not have an android:defaultValue")
      }
      val __groupViewingId : Long
      if (bundle.containsKey("groupViewingId")) {
        __groupViewingId = bundle.getLong("groupViewingId")
      } else {
        throw IllegalArgumentException("Required argument \"groupViewingId\" is missing and does not have an android:defaultValue")
      }
      val __inviteKey : String?
      if (bundle.containsKey("inviteKey")) {
        // A key stored with a null value passes containsKey but still fails the non-null check
        // that follows.
        __inviteKey = bundle.getString("inviteKey")
        if (__inviteKey == null) {
          throw IllegalArgumentException("Argument \"inviteKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inviteKey\" is missing and does not have an android:defaultValue")
      }
      val __shareText : String?
      if (bundle.containsKey("shareText")) {
        __shareText = bundle.getString("shareText")
        if (__shareText == null) {
          throw IllegalArgumentException("Argument \"shareText\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shareText\" is missing and does not have an android:defaultValue")
      }
      val __analyticsShare : AnalyticsShare?
      if (bundle.containsKey("analyticsShare")) {
        // Both checks test the AnalyticsShare class itself, so the branch taken never depends on
        // the bundle; the else throw fires only if the type implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsShare::class.java) ||
            Serializable::class.java.isAssignableFrom(AnalyticsShare::class.java)) {
          // The cast yields null for a null entry, which the next check rejects.
          __analyticsShare = bundle.get("analyticsShare") as AnalyticsShare?
        } else {
          throw UnsupportedOperationException(AnalyticsShare::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__analyticsShare == null) {
          throw IllegalArgumentException("Argument \"analyticsShare\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"analyticsShare\" is missing and does not have an android:defaultValue")
      }
      // Each nullable local is non-null here because every null path above throws.
      return GroupViewingAddUserBottomSheetDialogFragmentArgs(__liveInfoId, __groupViewingId,
          __inviteKey, __shareText, __analyticsShare)
    }
  }
}

/*
 * Holds the navigation arguments for the group viewing user sheet and rebuilds them from a Bundle.
 * fromBundle reads the three keys in order and throws IllegalArgumentException when any is
 * missing, so a caller gets either a fully populated instance or an exception. The owner value is
 * read untyped and cast, then checked for null in a separate step.
 */
package app.live.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.GroupViewingOwner
import java.io.Serializable

data class LiveGroupViewingUserArgs(
    @JvmField val groupViewingId: Long,
    @JvmField val liveInfoId: Long,
    @JvmField val groupViewingOwner: GroupViewingOwner
) : NavArgs {
    override fun toString(): String =
        "LiveGroupViewingUserBottomSheetDialogFragmentArgs(groupViewingId=$groupViewingId, liveInfoId=$liveInfoId, groupViewingOwner=$groupViewingOwner)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveGroupViewingUserArgs {
            // The class loader is set before any read so that a Parcelable or Serializable owner
            // value can be resolved when the bundle is unpacked.
            bundle.classLoader = LiveGroupViewingUserArgs::class.java.classLoader
            val __groupViewingId : Long
            if (bundle.containsKey("groupViewingId")) {
                __groupViewingId = bundle.getLong("groupViewingId")
            } else {
              throw IllegalArgumentException("Required argument \"groupViewingId\" is missing and does not have an android:defaultValue")
            }
            val __liveInfoId : Long
            if (bundle.containsKey("liveInfoId")) {
                __liveInfoId = bundle.getLong("liveInfoId")
            } else {
              throw IllegalArgumentException("Required argument \"liveInfoId\" is missing and does not have an android:defaultValue")
            }
            val __groupViewingOwner : GroupViewingOwner?
            if (bundle.containsKey("groupViewingOwner")) {
                // This check depends only on the GroupViewingOwner class, not on the stored value,
                // so every call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(GroupViewingOwner::class.java) ||
                    Serializable::class.java.isAssignableFrom(GroupViewingOwner::class.java)) {
                    __groupViewingOwner = bundle.get("groupViewingOwner") as GroupViewingOwner?
                } else {
                  throw UnsupportedOperationException(GroupViewingOwner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"groupViewingOwner\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes containsKey and the nullable cast. It is
            // rejected here so that the property stays non-null.
            if (__groupViewingOwner == null) {
                throw IllegalArgumentException("Argument \"groupViewingOwner\" is marked as non-null but was passed a null value.")
            }
            return LiveGroupViewingUserArgs(__groupViewingId, __liveInfoId, __groupViewingOwner)
        }
    }
}

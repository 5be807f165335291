/*
 * Carries the single required navigation argument, groupViewingId, for the all-user bottom sheet
 * and converts it to and from a Bundle under the key groupViewingId. Equality, hash and string
 * form depend on that id alone.
 */
package app.feature.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("UNCHECKED_CAST", "DEPRECATION")
data class LiveGroupViewingAllUserBottomSheetDialogFragmentArgs(val groupViewingId: Long) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveGroupViewingAllUserBottomSheetDialogFragmentArgs) return false
        return groupViewingId == other.groupViewingId
    }

    override fun hashCode(): Int {
        return groupViewingId.hashCode()
    }

    override fun toString(): String {
        return "LiveGroupViewingAllUserBottomSheetDialogFragmentArgs(groupViewingId=$groupViewingId)"
    }

    /**
     * The arguments as a Bundle under the keys fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("groupViewingId", groupViewingId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveGroupViewingAllUserBottomSheetDialogFragmentArgs {
            bundle.classLoader = LiveGroupViewingAllUserBottomSheetDialogFragmentArgs::class.java.classLoader
            val __groupViewingId : Long
            // The key check is needed because getLong returns 0 for a missing key, which would
            // pass as a real id. A bundle holding groupViewingId 42 yields args with 42, and an
            // empty bundle throws.
            if (bundle.containsKey("groupViewingId")) {
                __groupViewingId = bundle.getLong("groupViewingId")
            } else {
                throw IllegalArgumentException("Required argument \"groupViewingId\" is missing and does not have an android:defaultValue")
            }
            return LiveGroupViewingAllUserBottomSheetDialogFragmentArgs(__groupViewingId)
        }
    }
}

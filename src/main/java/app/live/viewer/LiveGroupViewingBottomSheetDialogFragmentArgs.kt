/*
 * Carries the two ids a group viewing sheet needs through a navigation Bundle. toBundle writes
 * them under fixed keys and fromBundle reads the same keys back, so the key strings in both
 * methods must stay equal or the round trip fails.
 */
package app.live.viewer

import android.os.Bundle
import androidx.navigation.NavArgs

data class LiveGroupViewingBottomSheetDialogFragmentArgs(
    val liveInfoId: Long,
    val groupViewingId: Long
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putLong("liveInfoId", liveInfoId)
        putLong("groupViewingId", groupViewingId)
    }

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveGroupViewingBottomSheetDialogFragmentArgs {
            // The Bundle's class loader is set to this class's own loader before any value is read
            // from it.
            bundle.classLoader = LiveGroupViewingBottomSheetDialogFragmentArgs::class.java.classLoader
            val liveInfoId: Long
            // Both ids are required: a missing key throws IllegalArgumentException instead of
            // taking getLong's default of 0, so a Bundle holding only liveInfoId = 5 is rejected.
            if (bundle.containsKey("liveInfoId")) {
                liveInfoId = bundle.getLong("liveInfoId")
            } else {
                throw IllegalArgumentException("Required argument \"liveInfoId\" is missing and does not have an android:defaultValue")
            }
            val groupViewingId: Long
            if (bundle.containsKey("groupViewingId")) {
                groupViewingId = bundle.getLong("groupViewingId")
            } else {
                throw IllegalArgumentException("Required argument \"groupViewingId\" is missing and does not have an android:defaultValue")
            }

            return LiveGroupViewingBottomSheetDialogFragmentArgs(liveInfoId, groupViewingId)
        }
    }
}

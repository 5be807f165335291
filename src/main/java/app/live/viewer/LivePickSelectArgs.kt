/*
 * Holds the liveId navigation argument for the pick selection sheet and rebuilds it from a Bundle.
 * Equality and hashing use only liveId.
 */
package app.live.viewer

import android.os.Bundle
import androidx.navigation.NavArgs

class LivePickSelectArgs(
    val liveId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LivePickSelectArgs {
            bundle.classLoader = LivePickSelectArgs::class.java.classLoader
            val __liveId : Long
            // Without this check, getLong would return 0 for a missing key and hide the missing
            // argument.
            if (bundle.containsKey("liveId")) {
                __liveId = bundle.getLong("liveId")
            } else {
                throw IllegalArgumentException("Required argument \"liveId\" is missing and does not have an android:defaultValue")
            }
            return LivePickSelectArgs(__liveId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LivePickSelectArgs) return false
        if (liveId != other.liveId) return false
        return true
    }

    override fun hashCode(): Int {
        return liveId.hashCode()
    }

    override fun toString(): String {
        return "LivePickSelectBottomSheetDialogFragmentArgs(" +
                "liveId=" + liveId +
                ")"
    }
}

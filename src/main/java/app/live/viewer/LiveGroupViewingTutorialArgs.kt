/*
 * Holds the liveInfoId navigation argument for the group viewing tutorial and rebuilds it from a
 * Bundle. Equality and hashing use only liveInfoId, so two instances with the same id are
 * interchangeable.
 */
package app.live.viewer

import android.os.Bundle
import androidx.navigation.NavArgs

class LiveGroupViewingTutorialArgs(
    @JvmField val liveInfoId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveGroupViewingTutorialArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = LiveGroupViewingTutorialArgs::class.java.classLoader
            val __liveInfoId : Long
            // getLong returns 0 for a missing key, so without this check a missing argument would
            // pass silently as id 0 instead of throwing.
            if (bundle.containsKey("liveInfoId")) {
                __liveInfoId = bundle.getLong("liveInfoId")
            } else {
                throw IllegalArgumentException("Required argument \"liveInfoId\" is missing and does not have an android:defaultValue")
            }
            return LiveGroupViewingTutorialArgs(__liveInfoId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LiveGroupViewingTutorialArgs) return false
        if (liveInfoId != other.liveInfoId) return false
        return true
    }

    override fun hashCode(): Int {
        return liveInfoId.hashCode()
    }

    override fun toString(): String {
        return "LiveGroupViewingTutorialDialogFragmentArgs(" +
                "liveInfoId=" + liveInfoId +
                ")"
    }
}

/*
 * Carries the viewer's pick list and selected pick id as navigation arguments. toBundle writes
 * them under "playPicks" and "selectedPickId", and fromBundle reads those keys back, throwing when
 * either is absent or playPicks is null.
 */
package app.pick.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.PlayPickList
import java.io.Serializable

data class PickViewerFragmentArgs(
    val playPicks: PlayPickList,
    val selectedPickId: Long
) : NavArgs {
    /**
     * The bundle form fromBundle reads, under the same keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("playPicks", this.playPicks)
        result.putLong("selectedPickId", this.selectedPickId)
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickViewerFragmentArgs {
            // The bundle's class loader must see app classes so PlayPickList can be unparcelled.
            bundle.setClassLoader(PickViewerFragmentArgs::class.java.classLoader)
            val __playPicks : PlayPickList?
            if (bundle.containsKey("playPicks")) {
                // This tests the class, not the stored value, so the outcome is the same on every
                // call.
                if (Parcelable::class.java.isAssignableFrom(
                        PlayPickList::class.java
                    ) || Serializable::class.java.isAssignableFrom(PlayPickList::class.java)
                ) {
                    // The cast allows null so the explicit check below can report it with a clear
                    // message.
                    __playPicks = bundle.get("playPicks") as PlayPickList?
                } else {
                    throw UnsupportedOperationException(
                        PlayPickList::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key stored with a null value is rejected just like a missing one.
                if (__playPicks == null) {
                    throw IllegalArgumentException("Argument \"playPicks\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playPicks\" is missing and does not have an android:defaultValue")
            }
            // Presence must be checked here because getLong returns 0 for a missing key instead of
            // failing.
            if (!bundle.containsKey("selectedPickId")) {
                throw IllegalArgumentException("Required argument \"selectedPickId\" is missing and does not have an android:defaultValue")
            }
            return PickViewerFragmentArgs(__playPicks, bundle.getLong("selectedPickId"
            ))
        }
    }
}

/*
 * Holds the navigation arguments for the live page, which are a single PlayLive stored as a
 * Parcelable under the "live" key. toBundle writes that value and fromBundle reads it back.
 * fromBundle throws if the key is absent, if PlayLive is neither Parcelable nor Serializable, or
 * if the stored value is null.
 */
package app.live.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.PlayLive
import java.io.Serializable

data class LiveFragmentArgs(val live: PlayLive) : NavArgs {

    /**
     * The page's live, under the name the view model factory reads.
     */
    val playLive: PlayLive get() = live

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("live", live)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel PlayLive with this
            // app's classes.
            bundle.classLoader = LiveFragmentArgs::class.java.classLoader
            
            if (!bundle.containsKey("live")) {
                throw java.lang.IllegalArgumentException("Required argument \"live\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on the PlayLive class and not on the bundle's contents.
            if (!Parcelable::class.java.isAssignableFrom(PlayLive::class.java) &&
                !Serializable::class.java.isAssignableFrom(PlayLive::class.java)
            ) {
                throw UnsupportedOperationException(
                    PlayLive::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type under "live" makes this cast throw ClassCastException before
            // the null message can apply.
            val live = bundle["live"] as PlayLive?
                ?: throw java.lang.IllegalArgumentException("Argument \"live\" is marked as non-null but was passed a null value.")
            
            return LiveFragmentArgs(live)
        }
    }
}

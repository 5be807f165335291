/*
 * Carries the one navigation argument of the app messaging dialog, an AppMessage, to and from a
 * Bundle under the key "appMessage". toBundle stores it as a Serializable and fromBundle reads it
 * back, so both must use that key.
 */
package app.feature.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.AppMessage
import java.io.Serializable

data class AppMessagingDialogFragmentArgs(
    val appMessage: AppMessage
) : NavArgs {
    /**
     * The arguments as a Bundle under the keys fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The cast requires AppMessage to be Serializable; if it were not, this line would throw
        // ClassCastException.
        result.putSerializable("appMessage", appMessage as java.io.Serializable?)
        return result
    }

    companion object {
        @Suppress("unused", "RedundantSuppression")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppMessagingDialogFragmentArgs {
            // Set before reading so the Bundle can load AppMessage's class while unparceling.
            bundle.classLoader = AppMessagingDialogFragmentArgs::class.java.classLoader

            return if (bundle.containsKey("appMessage")) {
                // Fails fast when AppMessage is neither Parcelable nor Serializable, since get
                // could not have restored such a value.
                if (!Parcelable::class.java.isAssignableFrom(AppMessage::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AppMessage::class.java)) {
                    throw UnsupportedOperationException(AppMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null throws IllegalArgumentException, just as a missing
                // key does below.
                AppMessagingDialogFragmentArgs(
                    appMessage = bundle.get("appMessage") as AppMessage?
                        ?: throw IllegalArgumentException("Argument \"appMessage\" is marked as non-null but was passed a null value.")
                )
            } else throw IllegalArgumentException("Required argument \"appMessage\" is missing and does not have an android:defaultValue")
        }
    }
}

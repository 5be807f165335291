/*
 * Holds the one required navigation argument, episodeLimitedType. toBundle packs it into a Bundle
 * and fromBundle rebuilds it under the same key, so a round trip gives an equal data class.
 * fromBundle throws IllegalArgumentException for a missing key or a null value.
 */
package app.feature.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.content.model.LimitedType
import java.io.Serializable

data class EpisodeLimitedDialogFragmentArgs(
    val episodeLimitedType: LimitedType
) : NavArgs {

    /**
     * The arguments as a Bundle under the keys fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("episodeLimitedType", episodeLimitedType as java.io.Serializable?)
        return result
    }

    companion object {
        @JvmStatic
fun fromBundle(bundle: Bundle): EpisodeLimitedDialogFragmentArgs {
            // The class loader is set before reading so that the stored LimitedType is resolved
            // against the app's classes.
            bundle.classLoader = EpisodeLimitedDialogFragmentArgs::class.java.classLoader
            val episodeLimitedType: LimitedType?
            if (!bundle.containsKey("episodeLimitedType")) {
                throw IllegalArgumentException("Required argument \"episodeLimitedType\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(LimitedType::class.java) && !Serializable::class.java.isAssignableFrom(LimitedType::class.java)) {
                throw UnsupportedOperationException(LimitedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                episodeLimitedType = bundle.get("episodeLimitedType") as LimitedType?
            }
            // A present key that holds null still fails here, for example a Bundle made with
            // putSerializable("episodeLimitedType", null).
            if (episodeLimitedType == null) {
                throw IllegalArgumentException("Argument \"episodeLimitedType\" is marked as non-null but was passed a null value.")
            }
            return EpisodeLimitedDialogFragmentArgs (episodeLimitedType)
        }
    }
}

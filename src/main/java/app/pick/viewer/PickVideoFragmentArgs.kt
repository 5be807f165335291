/*
 * Carries the video screen's single navigation argument, a PostedPick, and converts it to and from
 * a Bundle under the key "pick". fromBundle validates the bundle and throws instead of returning
 * an incomplete object, and equality and hashing depend on the pick alone.
 */
package app.pick.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.PostedPick
import java.io.Serializable

data class PickVideoFragmentArgs(
    val pick: PostedPick
) : NavArgs {
    /**
     * The bundle form fromBundle reads, under the same key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("pick", this.pick)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PickVideoFragmentArgs

        if (pick != other.pick) return false

        return true
    }

    override fun hashCode(): Int {
        return pick?.hashCode() ?: 0
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickVideoFragmentArgs {
            // The bundle needs this class loader to unparcel PostedPick, a class from this app.
            bundle.setClassLoader(PickVideoFragmentArgs::class.java.classLoader)
            val __pick : PostedPick?
            if (bundle.containsKey("pick")) {
                // This checks the PostedPick class, not the stored value, so the outcome is the
                // same on every call.
                if (Parcelable::class.java.isAssignableFrom(PostedPick::class.java) ||
                    Serializable::class.java.isAssignableFrom(PostedPick::class.java)) {
                    __pick = bundle.get("pick") as PostedPick?
                } else {
                    throw UnsupportedOperationException(PostedPick::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pick\" is missing and does not have an android:defaultValue")
            }
            // A bundle that has the key but holds null is rejected as well, because pick is
            // non-null.
            if (__pick == null) {
                throw IllegalArgumentException("Argument \"pick\" is marked as non-null but was passed a null value.")
            }
            return PickVideoFragmentArgs(__pick)
        }
    }
}

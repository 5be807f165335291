/*
 * Converts the required user argument of UserDetailBottomSheetDialogFragment to and from a Bundle
 * under the key "user". toBundle writes it as a Serializable. fromBundle checks, in order, that
 * the key exists, that User is Parcelable or Serializable, and that the stored value is non-null,
 * and throws if any check fails.
 */
package app.feature.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.User
import java.io.Serializable

data class UserDetailBottomSheetDialogFragmentArgs(

    val user: User,

) : NavArgs {

    /**
     * The arguments as a Bundle under the keys fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("user", user as java.io.Serializable?)
        return result
    }

    companion object {

        /**
         * [Bundle]から引数を取り出す。
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserDetailBottomSheetDialogFragmentArgs {
            // Sets the class loader so User can be resolved when the bundle is read.
            bundle.setClassLoader(UserDetailBottomSheetDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("user")) {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(User::class.java) &&
                !Serializable::class.java.isAssignableFrom(User::class.java)
            ) {
                throw UnsupportedOperationException(
                    User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds a null value reaches this throw rather than the
            // missing-key one.
            val user = bundle.get("user") as User?
                ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
            return UserDetailBottomSheetDialogFragmentArgs(user)
        }
    }
}

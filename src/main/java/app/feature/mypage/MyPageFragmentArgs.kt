/*
 * Reads an optional User navigation argument from a Bundle under the key "user". The user is null
 * when the key is absent.
 */
package app.feature.mypage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.User
import java.io.Serializable

data class MyPageFragmentArgs(
  public val user: User? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MyPageFragmentArgs {
      bundle.setClassLoader(MyPageFragmentArgs::class.java.classLoader)
      val __user : User?
      if (bundle.containsKey("user")) {
        // Checks at run time that User can be stored in a Bundle. If it cannot, reading a present
        // key throws UnsupportedOperationException instead of returning.
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          // A stored null gives a null user. A value of another type under this key fails the cast
          // with ClassCastException.
          __user = bundle.get("user") as User?
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      return MyPageFragmentArgs(__user)
    }
  }
}

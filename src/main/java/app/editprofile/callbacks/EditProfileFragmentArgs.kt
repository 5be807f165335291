/*
 * Rebuilds the four required string arguments from a navigation Bundle. fromBundle reads nickname,
 * thumbnailUrl, signature and bio in that order, each in the same way: the key must be present and
 * hold a non-null string. Otherwise it throws IllegalArgumentException naming that argument, so
 * the first bad key ends the parse.
 */
package app.editprofile.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditProfileFragmentArgs(
  @JvmField val nickname: String,
  @JvmField val thumbnailUrl: String,
  @JvmField val signature: String,
  @JvmField val bio: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
      // Set before the first read, so unparcelling uses the class loader that loaded this class.
      bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
        // A key that is present but maps to null, or to a non-String value that getString returns
        // as null, is rejected here rather than reported as missing.
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
      }
      val __thumbnailUrl : String?
      if (bundle.containsKey("thumbnailUrl")) {
        __thumbnailUrl = bundle.getString("thumbnailUrl")
        if (__thumbnailUrl == null) {
          throw IllegalArgumentException("Argument \"thumbnailUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thumbnailUrl\" is missing and does not have an android:defaultValue")
      }
      val __signature : String?
      if (bundle.containsKey("signature")) {
        __signature = bundle.getString("signature")
        if (__signature == null) {
          throw IllegalArgumentException("Argument \"signature\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"signature\" is missing and does not have an android:defaultValue")
      }
      val __bio : String?
      if (bundle.containsKey("bio")) {
        __bio = bundle.getString("bio")
        if (__bio == null) {
          throw IllegalArgumentException("Argument \"bio\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bio\" is missing and does not have an android:defaultValue")
      }
      // Reaching this point means all four locals were assigned non-null, so smart casts let them
      // pass as String.
      return EditProfileFragmentArgs(__nickname, __thumbnailUrl, __signature, __bio)
    }
  }
}

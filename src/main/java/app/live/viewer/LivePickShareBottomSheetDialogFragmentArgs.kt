/*
 * Holds the live id passed to the pick share sheet and converts it to and from a Bundle under the
 * key liveId.
 */
package app.live.viewer

import android.os.Bundle
import androidx.navigation.NavArgs

data class LivePickShareBottomSheetDialogFragmentArgs(val liveId: Long) : NavArgs {

  fun toBundle(): Bundle = Bundle().apply {
    putLong("liveId", liveId)
  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): LivePickShareBottomSheetDialogFragmentArgs {
      bundle.setClassLoader(LivePickShareBottomSheetDialogFragmentArgs::class.java.classLoader)
      // A missing key throws IllegalArgumentException instead of falling back to getLong's default
      // of zero.
      if (bundle.containsKey("liveId")) {
        return LivePickShareBottomSheetDialogFragmentArgs(bundle.getLong("liveId"))
      } else {
        throw IllegalArgumentException("Required argument \"liveId\" is missing and does not have an android:defaultValue")
      }
    }
  }
}

/*
 * Holds the live info id that a navigation bundle passes to the live info fragment. fromBundle
 * reads the id and throws IllegalArgumentException when the key is absent.
 */
package app.liveinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class LiveInfoFragmentArgs(
  val liveInfoId: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): LiveInfoFragmentArgs {
      __bundle.setClassLoader(LiveInfoFragmentArgs::class.java.classLoader)
      val __liveInfoId : Long
      // Checked first because getLong returns 0 for a missing key.
      if (__bundle.containsKey("liveInfoId")) {
        __liveInfoId = __bundle.getLong("liveInfoId")
      } else {
        throw IllegalArgumentException("Required argument \"liveInfoId\" is missing and does not have an android:defaultValue")
      }
      return LiveInfoFragmentArgs(__liveInfoId)
    }
  }
}

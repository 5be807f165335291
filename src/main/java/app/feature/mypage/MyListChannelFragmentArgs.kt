/*
 * Carries one userId navigation argument and converts it to and from a Bundle under the key
 * "userId".
 */
package app.feature.mypage

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyListChannelFragmentArgs(
  public val userId: Long = 0L
) : NavArgs {
  /**
   * The arguments as the bundle fromBundle reads back.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("userId", this.userId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MyListChannelFragmentArgs {
      bundle.setClassLoader(MyListChannelFragmentArgs::class.java.classLoader)
      val __userId : Long
      // A missing key yields 0L, the same as the constructor default, so fromBundle(Bundle())
      // equals MyListChannelFragmentArgs().
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        __userId = 0L
      }
      return MyListChannelFragmentArgs(__userId)
    }
  }
}

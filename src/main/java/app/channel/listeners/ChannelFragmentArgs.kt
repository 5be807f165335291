/*
 * Carries the channel screen's navigation arguments and converts them to and from a Bundle under
 * fixed keys, so toBundle followed by fromBundle gives back an equal instance.
 */
package app.channel.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelFragmentArgs(
        val channelId: Long,
        val searchKeyword: String? = null) : NavArgs {

    /**
     * The arguments as the bundle fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("channelId", this.channelId)
        // A null keyword is still written, so the key exists and fromBundle reads it back as null.
        result.putString("searchKeyword", this.searchKeyword)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelFragmentArgs {
            bundle.classLoader = ChannelFragmentArgs::class.java.classLoader
            val channelId = if (bundle.containsKey("channelId")) {
                bundle.getLong("channelId")
            } else {
                // channelId has no default, so a bundle without it is rejected instead of being
                // read as 0.
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }

            val searchKeyword = if (bundle.containsKey("searchKeyword")) {
                bundle.getString("searchKeyword")
            }
            else null

            return ChannelFragmentArgs(channelId, searchKeyword)
        }
    }

}

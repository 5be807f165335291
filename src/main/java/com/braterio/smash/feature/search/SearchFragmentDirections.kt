package com.braterio.smash.feature.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braterio.smash.R

/**
 * Navigation from the search screen, in the form the Safe Args plugin generates.
 */
class SearchFragmentDirections private constructor() {
    /**
     * The global action to a channel, with the keyword the channel screen hands back on return.
     */
    private data class NavigateToChannel(
        val channelId: Long,
        val searchKeyword: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.navigate_to_channel

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("channelId", this.channelId)
            result.putString("searchKeyword", this.searchKeyword)
            return result
        }
    }

    companion object {
        fun navigateToChannel(channelId: Long, searchKeyword: String? = null): NavDirections =
            NavigateToChannel(channelId, searchKeyword)
    }
}

/*
 * Refreshes the live info through fetchLiveInfo(false) on any call and ignores both string
 * arguments.
 */
package app.liveinfo

import com.braterio.smash.feature.live_info.LiveInfoFragment

class LiveInfoRefreshLambda(
    private val fragment: LiveInfoFragment
) : (String, String) -> Unit {
    override fun invoke(t: String, u: String) {
        fragment.liveInfoViewModel.fetchLiveInfo(false)
    }
}

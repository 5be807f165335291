/*
 * Refreshes the live info by calling fetchLiveInfo(false) on the fragment's view model each time
 * it is invoked.
 */
package app.liveinfo

import com.braterio.smash.feature.live_info.LiveInfoFragment

class LiveInfoDismissRefreshLambda(
    private val fragment: LiveInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.liveInfoViewModel.fetchLiveInfo(false)
    }
}

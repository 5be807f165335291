/*
 * Reports a user once a report reason is picked. It sets the fragment view model's reportResult to
 * Idle, then starts reportUser with the user's id and the reason's id.
 */
package app.liveinfo

import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.ReportReason
import app.content.model.Resource
import com.braterio.smash.feature.live_info.LiveInfoFragment
import kotlinx.coroutines.launch
import com.braterio.smash.model.User

class RefreshReasonHandler(
    private val fragment: LiveInfoFragment,
    private val user: User
) : (ReportReason) -> Unit {
    override fun invoke(reason: ReportReason) {
        val liveInfoViewModel = fragment.liveInfoViewModel
        // Idle first, so the previous outcome is cleared and a failure lands in reportResult.
        liveInfoViewModel.reportResult.value = Resource.Idle
        // The work runs in the view model's scope, so it is cancelled when that view model is
        // cleared rather than when the fragment's view goes away.
        liveInfoViewModel.viewModelScope.launch(ResultErrorHandler(liveInfoViewModel.reportResult)) {
            liveInfoViewModel.reportUser(user.userId, reason.id)
        }
    }
}

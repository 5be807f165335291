package app.liveinfo

import app.content.model.ReportReason
import com.braterio.smash.feature.live_info.LiveInfoFragment
import com.braterio.smash.model.User

class RefreshReasonHandler(
    private val fragment: LiveInfoFragment,
    private val user: User
) : (ReportReason) -> Unit {
    /**
     * Reports the user fixed at construction, using the reason's id.
     */
    override fun invoke(reason: ReportReason) {
        val liveInfoViewModel = fragment.liveInfoViewModel
        liveInfoViewModel.reportUser(user.userId, reason.id)
    }
}

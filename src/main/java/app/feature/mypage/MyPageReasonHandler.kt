/*
 * Turns a chosen report reason into a report request. It clears reportState to Idle, then runs
 * reportUser on the main view model's scope, with errors handled by a ResultErrorHandler built on
 * errorState.
 */
package app.feature.mypage

import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.ReportReason
import app.content.model.Resource
import com.braterio.smash.feature.my_page.MyPageFragment
import kotlinx.coroutines.launch

class MyPageReasonHandler(private val fragment: MyPageFragment) : (ReportReason) -> Unit {
    override fun invoke(reason: ReportReason) {
        val viewModel = fragment.mainViewModel
        val reasonId = reason.id
        // reportUser writes nothing when the view model has no user, so in that case reportState
        // stays Idle.
        viewModel.reportState.value = Resource.Idle
        viewModel.viewModelScope.launch(ResultErrorHandler(viewModel.errorState)) {
            viewModel.reportUser(reasonId)
        }
    }
}

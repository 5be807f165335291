/*
 * Reports picks and lists report reasons for the pick viewer. reportPick marks reportResult Idle,
 * then launches reportPickCoroutine, which stores the repository's result back in reportResult.
 * ReportStateObserver turns each value into a UiModel, and distinctUntilChanged suppresses
 * repeats. reportReasons forwards the repository's report list while it is observed.
 */
package app.pick.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import app.content.model.ErrorResult
import app.content.model.ReportReason
import app.content.model.Resource
import app.data.repository.ReportRepository
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import kotlinx.coroutines.launch

class PickViewerViewModel @Inject constructor(
    val reportRepository: ReportRepository
) : ViewModel() {
    /**
     * Has no value at first, so uiState stays Empty until the first report.
     */
    val reportResult = MutableLiveData<Resource<Unit?>>()

    /**
     * emitSource forwards the repository's LiveData only while reportReasons has active observers.
     */
    val reportReasons: LiveData<List<ReportReason>> = liveData {
        emitSource(reportRepository.observeReports())
    }

    /**
     * Seeded with Empty because the observer does nothing while the mediator's value is null.
     */
    val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().also { state ->
        state.setValue(UiModel.Empty)
        listOf(reportResult).forEach { liveData ->
            state.addSource(liveData, ReportStateObserver(state, reportResult))
        }
    }.distinctUntilChanged()

    /**
     * Reports pickId for the chosen reason; uiState shows the outcome.
     */
    fun reportPick(pickId: Long, reasonId: Long) {
        // Set before launching so uiState shows loading at once.
        reportResult.value = Resource.Idle
        // The launch gets a ResultErrorHandler built on reportResult as extra coroutine context.
        viewModelScope.launch(ResultErrorHandler(reportResult)) {
            reportPickCoroutine(this@PickViewerViewModel, pickId, reasonId)
        }
    }

    data class UiModel(
        val isLoading: Boolean,
        @JvmField
        val isReportSuccessful: Boolean?,
        @JvmField
        val error: ErrorResult?
    ) {
        companion object { val Empty = UiModel(false, null, null) }
    }
}

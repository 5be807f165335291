/*
 * Maps each change of the report state into a ReportModel: Idle means loading, Success with a
 * value means reported, Success(null) leaves the result null, and any other state gives false
 * along with its error.
 */
package app.feature.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.content.model.Resource
import app.feature.mypage.MyPageViewModel.ReportModel
import common.ktx.error

class ReportModelObserver(
  private val targetMediatorLiveData: MediatorLiveData<ReportModel>,
  private val reportState: LiveData<Resource<Unit?>>
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    val currentMediatorLiveData = targetMediatorLiveData.value
    val reportState = reportState.value

    // Returns early until both the mediator's default and the state exist.
    if (currentMediatorLiveData == null || reportState == null) return

    val isLoading = reportState is Resource.Idle

    val isReported =
      when (reportState) {
        is Resource.Success -> (if (reportState.value != null) true else null)
        else -> false
      }

    val error = reportState.error

    targetMediatorLiveData.value =
      ReportModel(isLoading = isLoading, error = error, isReportSuccessful = isReported)
  }
}

/*
 * Rebuilds the viewer's UiModel from the current report result whenever its source fires, ignoring
 * the delivered value.
 */
package app.pick.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.content.model.Resource

class ReportStateObserver<T>(
    private val mediator: MediatorLiveData<PickViewerViewModel.UiModel>,
    private val source: LiveData<Resource<Unit?>>
) : Observer<T> {
    override fun onChanged(value: T) {
        val state = mediator.value
        val data = source.value
        // Nothing changes while either value is null. For example, Idle gives isLoading true,
        // isReportSuccessful false, and whatever error Idle carries.
        if (state != null && data != null) {
            mediator.setValue(
                state.copy(
                    isLoading = data is Resource.Idle,
                    // true for a success carrying a value, null for an empty success, false for any other state
                    isReportSuccessful = if (data is Resource.Success) {
                        if (data.value != null) true else null
                    } else false,
                    error = data.error
                )
            )
        }
    }
}

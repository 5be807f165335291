/*
 * Rebuilds the detail sheet's UiModel whenever its source fires, ignoring the delivered value and
 * reading the mediator's and source's current values instead.
 */
package app.pick.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.content.model.Resource

class PickDetailStateObserver<T>(
    private val mediator: MediatorLiveData<PickDetailBottomSheetViewModel.UiModel>,
    private val source: LiveData<Resource<Unit?>>,
    private val viewModel: PickDetailBottomSheetViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        val state = mediator.value
        val data = source.value
        if (state != null && data != null) {
            // Idle means deleting. A Success with a value sets deletedPickId to the current
            // pickId, while the initial Success(null) leaves it null.
            mediator.setValue(
                state.copy(
                    isDeleting = data is Resource.Idle,
                    error = data.error,
                    deletedPickId = if (data is Resource.Success && data.value != null) viewModel.pickId else null
                )
            )
        }
    }
}
